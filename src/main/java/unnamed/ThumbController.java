package unnamed;

/** The controller state DelayedEmitContinuation drives: schedule runs its step for delayMillis (suspends). */
public interface ThumbController {
    Object schedule(int delayMillis, Object continuation);

    static Object schedule(ThumbController state, int delayMillis, Object continuation) {
        return state.schedule(delayMillis, continuation);
    }
}
