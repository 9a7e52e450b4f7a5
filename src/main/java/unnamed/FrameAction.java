package unnamed;

/** What FlowLoopContinuation (kind 0, library copy) does on the frame it waits for: nothing but the wait. */
public final class FrameAction {
    public final int kind;

    public FrameAction(int kind) {
        this.kind = kind;
    }
}
