package unnamed;

/** A scope as the library copies type it (TargetSeeker's seek, ScopeRegistry's local); a remembered DisposableEffectImpl is one. */
public interface Scope {
}
