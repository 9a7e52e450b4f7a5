package unnamed;

/** An argument of the content ComposableWrapper 0 restarts (only passed on). */
public interface ContentInstance {
}
