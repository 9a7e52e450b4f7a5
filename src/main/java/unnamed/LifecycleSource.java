package unnamed;

/** A lifecycle owner (androidx LifecycleOwner). */
public interface LifecycleSource {
    LifecycleHandle lifecycle();
}
