package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

/** Compose effect support: the receiver a DisposableEffect body runs on. */
public final class EffectsSupport {
    public static final DisposableEffectScope ROOT_CONTEXT = new DisposableEffectScope();

    private EffectsSupport() {
    }
}
