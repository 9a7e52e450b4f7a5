package unnamed;

/** Alignment's companion under its obfuscated name: W Start, M TopCenter. */
public final class nq0 {
    public static final HorizontalAlignment W = Alignments.START;
    public static final androidx.compose.ui.Alignment M = androidx.compose.ui.Alignment.Companion.getTopCenter();
    /** The coroutine context key of InfiniteAnimationPolicy. */
    public static final kotlin.coroutines.CoroutineContext.Key<?> i0 = androidx.compose.ui.platform.InfiniteAnimationPolicy.Key;

    private nq0() {
    }
}
