package unnamed;

/** The node a scrollbar thumb belongs to: its state holds the list handler (ThumbPositionSupplier). */
public abstract class ScrollbarNode {
    public State state;

    public static final class State {
        public LazyListStateView handler;
    }

    /** Its controller, whose state DelayedEmitContinuation schedules. */
    public Controller controller;

    public static final class Controller {
        public ThumbController state;
    }
}
