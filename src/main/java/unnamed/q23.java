package unnamed;

import androidx.compose.runtime.EffectsKt;

/** LaunchedEffect under its obfuscated name: c runs block in the composition's scope, again whenever key changes. */
public final class q23 {
    private q23() {
    }

    public static void c(s10 composer, to0 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
