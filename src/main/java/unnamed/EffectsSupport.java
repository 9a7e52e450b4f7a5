package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Compose effect support: the receiver a DisposableEffect body runs on; SideEffect and LaunchedEffect. */
public final class EffectsSupport {
    public static final DisposableEffectScope ROOT_CONTEXT = new DisposableEffectScope();

    /** SideEffect: runs effect after each successful composition. */
    @SuppressWarnings("unchecked")
    public static void sideEffect(Function0 effect, androidx.compose.runtime.Composer composer) {
        EffectsKt.SideEffect((Function0<Unit>) (Function0<?>) effect, composer, 0);
    }

    /** LaunchedEffect: runs block in the composition's scope, again whenever key changes. */
    public static void launchEffect(androidx.compose.runtime.Composer composer, ComposableFunction block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    private EffectsSupport() {
    }
}
