package unnamed;

/** A deferred value awaited with the continuation passed explicitly (FlowLoopContinuation, library copy). */
public interface AwaitTask {
    Object await(Object continuation);
}
