/*
 * Groups small static helpers: an inclusive point-in-rectangle test, line start and end lookups
 * over a CharSequence, and a coroutine resume path. resumeWith does one of three things with a
 * DispatchedContinuation: queues it on its dispatcher, queues it on an already running unconfined
 * event loop, or resumes the delegate in place on this thread's event loop. Any other continuation
 * is resumed directly. dispatchRunnable and isDispatchNeeded wrap every dispatcher failure in
 * DispatchException, which carries the dispatcher and context that failed.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class DispatchUtils {

    public static final Symbol UNDEFINED;
    public static final Symbol REUSABLE_CLAIMED;

    static {
        UNDEFINED = new Symbol("UNDEFINED", (byte) 2);
        REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED", (byte) 2);
    }

    /**
     * All four edges count as inside: with left 0, right 10, top 0 and bottom 10, the point (10,
     * 0) gives true and (10.5, 0) gives false.
     */
    public static final boolean contains(Bounds rect, float x, float y) {
        if (x <= rect.right && rect.left <= x) {
            if (y <= rect.bottom && rect.top <= y) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the index of the first '\n' at or after index, or the length if there is none. For
     * "ab\ncd": index=0 gives 2, and index=3 gives 5.
     */
    public static final int findLineEnd(CharSequence text, int index) {
        int length = text.length();

        while (true) {
            if (index >= length) {
                // An index past the end is clamped, so index 9 in a five-character text gives 5.
                index = text.length();
                break;
            }

            if (text.charAt(index) == '\n') {
                break;
            }

            ++index;
        }

        return index;
    }

    /**
     * Returns the index just after the nearest '\n' before offset, or 0 if there is none. For "ab\ncd":
     * offset=4 gives 3, and offset=2 gives 0. offset must not exceed the length.
     */
    public static final int findLineStart(CharSequence text, int offset) {
        int index = offset;

        while (true) {
            if (index <= 0) {
                // A negative offset also yields 0.
                index = 0;
                break;
            }

            if (text.charAt(index - 1) == '\n') {
                break;
            }

            --index;
        }

        return index;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so a checked Throwable leaves without a throws clause. Callers
        // write throw sneakyThrow(...) so the compiler treats that line as ending the path.
        throw (T) t;
    }

    // Resumes through the dispatcher when needed, otherwise runs the resume on the thread's event loop.
    public static final void resumeWith(Continuation continuation, Object result) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation resumeContinuation = (DispatchedContinuation) continuation;
            CoroutineDispatcher dispatcher = resumeContinuation.dispatcher;
            Continuation delegate = resumeContinuation.continuation;
            // A failed Result becomes a CompletedExceptionally state so the dispatched run can
            // tell a failure from a normal value.
            Throwable exception = ResultHelper.exceptionOrNull(result);
            final Object state;
            if (exception == null) {
                state = result;
            } else {
                state = new CompletedExceptionally(exception, false);
            }

            // The state and mode are stored before queueing, because the dispatcher may run the
            // continuation on another thread at once.
            if (DispatchUtils.isDispatchNeeded(dispatcher, delegate.getContext())) {
                resumeContinuation._state = state;
                resumeContinuation.resumeMode = 1;
                DispatchUtils.dispatchRunnable(dispatcher, delegate.getContext(), resumeContinuation);
                return;
            }

            final EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
            // When an unconfined loop is already running on this thread, the continuation is
            // queued on it instead of being resumed here, which keeps nested resumes from growing
            // the stack.
            if (eventLoop.isUnconfinedLoopActive()) {
                resumeContinuation._state = state;
                resumeContinuation.resumeMode = 1;
                eventLoop.dispatchUnconfined(resumeContinuation);
            } else {
                // The use count stays raised for the whole in-place resume. Each way out lowers it
                // once, either before the rethrow below or after the catch.
                eventLoop.incrementUseCount(true);

                try {
                    final Job job = delegate.getContext().get(Job.Key);
                    // A cancelled job wins over the given result: the continuation is resumed with
                    // the job's cancellation exception instead.
                    if (job != null && !job.isActive()) {
                        resumeContinuation.resumeWith(ResultKt.createFailure(job.getCancellationException()));
                    } else {
                        final Object countOrElement = resumeContinuation.countOrElement;
                        CoroutineContext context = delegate.getContext();
                        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                        UndispatchedCoroutine undispatched = null;
                        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                            undispatched = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
                        }

                        try {
                            delegate.resumeWith(result);
                        } finally {

                            // The thread context is restored unless an undispatched completion
                            // exists and its clearThreadContext returns false.
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                ThreadContextKt.restoreThreadContext(context, oldValue);
                            }

                        }
                    }

                    // Drains any unconfined events queued during the resume before the loop is
                    // released.
                    while (eventLoop.processUnconfinedEvent()) {

                    }
                } catch (Throwable throwable) {
                    try {
                        resumeContinuation.handleFatalException$kotlinx_coroutines_core(throwable);
                    } catch (Throwable fatal) {
                        eventLoop.decrementUseCount(true);
                        throw fatal;
                    }
                }

                eventLoop.decrementUseCount(true);
            }
            return;
        }

        continuation.resumeWith(result);
    }

    public static final void dispatchRunnable(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable block) {
        try {
            dispatcher.dispatch(context, block);
        } catch (Throwable throwable) {
            throw sneakyThrow(new DispatchException(throwable, dispatcher, context));
        }
    }

    public static final boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
        try {
            return dispatcher.isDispatchNeeded(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(new DispatchException(throwable, dispatcher, context));
        }
    }
}
