package unnamed;

/** A text cursor's blinking (FlowLoopContinuation kind 1, library copy): its alpha and whether it blinks. */
public final class BlinkState {
    public final Alpha alpha;
    public final boolean blinking;

    public BlinkState(Alpha alpha, boolean blinking) {
        this.alpha = alpha;
        this.blinking = blinking;
    }

    /** The cursor's alpha, set at once. */
    public interface Alpha {
        void snapTo(float value);
    }
}
