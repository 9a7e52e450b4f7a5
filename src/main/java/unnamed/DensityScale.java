package unnamed;

/** Dp to pixels (FlowLoopContinuation kind 2, library copy). */
public interface DensityScale {
    float toPx(float dp);
}
