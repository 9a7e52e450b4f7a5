package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A pointer-input handler coroutine (Compose's PointerEventHandlerCoroutine): notifyChannel (continuation
 * in SuspendingPointerInputNode) awaits its next event of pass; it completes into the awaiting caller.
 */
public class PointerEventHandlerCoroutine implements Continuation<Object> {
    public CancellableContinuationRef notifyChannel;
    public CancellableContinuationRef continuation;
    public PointerEventPass pass = PointerEventPass.Main;
    private final Continuation<Object> completion;

    public PointerEventHandlerCoroutine(SuspendingPointerInputNode node, Continuation<Object> completion) {
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
