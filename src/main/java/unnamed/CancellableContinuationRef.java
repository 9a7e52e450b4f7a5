package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/** kotlinx's cancellable continuation; resume hands a Result value (success or failure) on. */
public class CancellableContinuationRef extends CancellableContinuationImpl<Object> {
    public CancellableContinuationRef(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public void resume(Object result) {
        resumeWith(result);
    }

    /** resume under the name PointerTimeoutTask gives it. */
    public void offer(Object result) {
        resumeWith(result);
    }
}
