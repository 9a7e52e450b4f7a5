package unnamed;

/** The owner of a flow that FlowLoopContinuation (kind 0, a library copy) forwards. */
public interface FlowOwner {
    Object flow();
}
