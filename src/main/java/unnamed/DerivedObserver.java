package unnamed;

/** Told when a derived value starts and ends reading its dependencies. */
public interface DerivedObserver {
    void onStart();

    void onDone();
}
