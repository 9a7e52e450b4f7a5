package unnamed;

/** A lazily computed library value; library copies only. */
public interface LazyValueSource {
    Object compute();
}
