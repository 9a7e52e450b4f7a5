/*
 * Carries a coroutine scope, two mutable values and an input key for a pointer input handler,
 * whose invoke finishes at once with Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;

/** A pointer input handler keyed on an input key (library copy in AdminScreenLambda case 5; only compiles). */
public final class PointerHandler implements PointerInputEventHandler {
    public final CoroutineScopeRef scope;
    public final MutableValue current;
    public final InputKey key;
    public final MutableValue latestCallback;

    public PointerHandler(CoroutineScopeRef scope, MutableValue current, InputKey key, MutableValue latestCallback) {
        this.scope = scope;
        this.current = current;
        this.key = key;
        this.latestCallback = latestCallback;
    }

    @Override
    public Object invoke(PointerInputScope pointerInputScope, Continuation<? super kotlin.Unit> continuation) {
        // Returning Unit without suspending ends the pointer input coroutine immediately, so no
        // pointer events are awaited here and none of the four fields are read.
        return kotlin.Unit.INSTANCE;
    }
}
