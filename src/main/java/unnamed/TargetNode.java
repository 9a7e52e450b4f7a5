package unnamed;

/** The node a drag acts on (FlowLoopContinuation kind 2, library copy). */
public interface TargetNode {
}
