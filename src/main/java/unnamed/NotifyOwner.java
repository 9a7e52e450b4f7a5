package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A pointer-input handler coroutine (Compose's PointerEventHandlerCoroutine): notifyChannel (continuation
 * in SuspendingPointerInputNode) awaits its next event of pass; it completes into the awaiting caller.
 */
public class NotifyOwner implements Continuation<Object> {
    public NotifyChannel notifyChannel;
    public NotifyChannel continuation;
    public PointerEventPass pass = PointerEventPass.Main;
    private final Continuation<Object> completion;

    public NotifyOwner(SuspendingPointerInputNode node, Continuation<Object> completion) {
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
