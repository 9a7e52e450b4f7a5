package unnamed;

/** A lifecycle event observer (androidx LifecycleEventObserver) as LifecycleAttacher implements it. */
public interface LifecycleListener {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
