/*
 * Turns a StateFlow into Compose state through the library's collectAsState with an empty
 * coroutine context, and wraps the result in MutableValue.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;

/** collectAsState: the flow's current value as Compose state. */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableValue collectAsState(StateFlow flow, Composer composer) {
        return new MutableValue<>(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0));
    }
}
