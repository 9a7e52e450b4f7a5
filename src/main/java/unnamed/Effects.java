package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose effects from Java: LaunchedEffect, DisposableEffect, SideEffect and the composition's coroutine scope. */
public final class Effects {
    /** The receiver a DisposableEffect body runs on. */
    public static final DisposableEffectScope ROOT_CONTEXT = new DisposableEffectScope();

    private Effects() {
    }

    /** Runs block in the composition's scope, again whenever key changes. */
    public static void LaunchedEffect(androidx.compose.runtime.Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** Runs effect once for key; the result it returns is disposed when key changes or the call leaves. */
    public static void DisposableEffect(Object key, Function1 effect, androidx.compose.runtime.Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** Runs effect after each successful composition. */
    @SuppressWarnings("unchecked")
    public static void SideEffect(Function0 effect, androidx.compose.runtime.Composer composer) {
        EffectsKt.SideEffect((Function0<Unit>) effect, composer, 0);
    }

    /** A coroutine scope cancelled when the composition leaves (what rememberCoroutineScope remembers). */
    public static CoroutineScopeRef rememberCoroutineScope(androidx.compose.runtime.Composer composer) {
        return new CoroutineScopeRef(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }
}
