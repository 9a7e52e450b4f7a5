package unnamed;

/** A channel of pointer events received with the continuation passed explicitly (FlowLoopContinuation, library copy). */
public interface EventChannel {
    Object receive(Object continuation);
}
