package unnamed;

/** The node a scrollbar thumb belongs to: its state holds the list handler (ThumbPositionSupplier). */
public abstract class PlaybackOwner {
    public State state;

    public static final class State {
        public TrackHander handler;
    }

    /** Its controller, whose state DelayedEmitContinuation schedules. */
    public Controller controller;

    public static final class Controller {
        public PlaybackActions state;
    }
}
