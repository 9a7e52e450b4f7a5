package unnamed;

/** The clock the tracking card counts down with. */
public interface TimeProvider {
    long nowMillis();

    /** The system clock. */
    TimeProvider SYSTEM = System::currentTimeMillis;
}
