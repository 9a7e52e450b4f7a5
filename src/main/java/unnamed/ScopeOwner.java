package unnamed;

/** The owner of a recompose scope (its composition), as the project's copy of rememberComposableLambda reads it. */
public interface ScopeOwner {
    void invalidate(ScopeUpdate scope, Object instance);
}
