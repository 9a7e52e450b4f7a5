package unnamed;

/** The lifecycle event LifecycleAttacher reacts to (androidx Lifecycle.Event). */
public enum LifecycleEvent {
    ON_DESTROY
}
