package unnamed;

/** The controller state DelayedEmitContinuation drives: schedule runs its step for delayMillis (suspends). */
public interface PlaybackActions {
    Object schedule(int delayMillis, Object continuation);

    static Object schedule(PlaybackActions state, int delayMillis, Object continuation) {
        return state.schedule(delayMillis, continuation);
    }
}
