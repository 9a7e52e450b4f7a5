package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose effects from Java: LaunchedEffect, DisposableEffect and the composition's coroutine scope. */
public final class ScopeHelpers {
    private ScopeHelpers() {
    }

    public static void launchEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void disposableEffect(Object key, Callback effect, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    /** A coroutine scope cancelled when the composition leaves (what rememberCoroutineScope remembers). */
    public static CoroutineScopeRef rememberCoroutineScope(Composer composer) {
        return new CoroutineScopeRef(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }
}
