package unnamed;

/** A lifecycle (androidx Lifecycle) as LifecycleAttacher observes it. */
public interface LifecycleHandle {
    void addObserver(LifecycleListener observer);

    void removeObserver(LifecycleListener observer);
}
