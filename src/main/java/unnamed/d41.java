package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;

/** rememberLazyListState under its obfuscated name: a, scrolled to the top at first. */
public final class d41 {
    private d41() {
    }

    public static b41 a(s10 composer) {
        return new b41(LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3));
    }
}
