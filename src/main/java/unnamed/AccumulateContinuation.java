/*
 * Suspension frame for HorizontalPositionCache.addHeight, holding the result it is resumed with
 * and the label that records where the state machine stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** HorizontalPositionCache.addHeight's state machine: a resume re-enters addHeight with this frame. */
public final class AccumulateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HorizontalPositionCache owner;

    public AccumulateContinuation(HorizontalPositionCache owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumed call that addHeight can recognise, so it
        // continues from label instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return owner.addHeight(0f, this);
    }
}
