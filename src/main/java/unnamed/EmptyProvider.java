package unnamed;

/** An argument of the content ComposableWrapper 0 restarts (only passed on). */
public interface EmptyProvider {
    /** A local's default (DefaultValueProvider 27). */
    EmptyProvider INSTANCE = new EmptyProvider() {
    };
}
