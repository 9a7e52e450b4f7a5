package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/** The frame clock of a coroutine context, awaited with the continuation passed explicitly (library copy). */
public final class FrameClocks {
    public final MonotonicFrameClock clock;

    private FrameClocks(MonotonicFrameClock clock) {
        this.clock = clock;
    }

    public static FrameClocks clockOf(CoroutineContext context) {
        return new FrameClocks(MonotonicFrameClockKt.getMonotonicFrameClock(context));
    }

    /** The next frame: onFrame gets its time (ns). */
    public Object withFrame(Function1<Long, Object> onFrame, Object continuation) {
        return clock.withFrameNanos(onFrame, (Continuation) continuation);
    }
}
