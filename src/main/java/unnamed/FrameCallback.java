package unnamed;

import kotlin.jvm.functions.Function1;

/** The frame callback around a {@link FrameAction} (FlowLoopContinuation, library copy). */
public final class FrameCallback implements Function1<Long, Object> {
    public final FrameAction action;
    public final int kind;

    public FrameCallback(FrameAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Long frameTimeNanos) {
        return kotlin.Unit.INSTANCE;
    }
}
