package unnamed;

/** A pointer event of a drag (FlowLoopContinuation kind 2, library copy). */
public interface InputEvent {
}
