package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {

    public Object value;
    public int label;
    public final TrackSource owner;
    public PointerEvent event;

    public SuspendCallContinuation(TrackSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit marks a resume, so load continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, this);
    }
}
