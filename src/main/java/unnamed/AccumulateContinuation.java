package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** LineHeightCache.addHeight's state machine: a resume re-enters addHeight with this frame. */
public final class AccumulateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LineHeightCache owner;

    public AccumulateContinuation(LineHeightCache owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.addHeight(0f, this);
    }
}
