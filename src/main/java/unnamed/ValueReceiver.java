package unnamed;

/** Where FlowLoopContinuation's forwarded values go (library copy). */
public interface ValueReceiver {
    void receive(Object value);
}
