package unnamed;

/** What a DisposableEffect returns: undoes the effect. */
public interface CancellableScope {
    void cancel();
}
