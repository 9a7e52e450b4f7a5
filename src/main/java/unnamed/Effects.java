package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** LaunchedEffect and DisposableEffect with the arguments in the map code's order. */
public final class Effects {
    private Effects() {
    }

    /** Runs block in the composition's scope, again whenever key changes. */
    public static void launched(Composer composer, SuspendEffect block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    /** Runs effect once for key; the result it returns is disposed when key changes or the call leaves. */
    public static void disposable(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
