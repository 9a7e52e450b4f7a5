/*
 * A Choreographer frame callback that runs frameFunction with the frame time and resumes a
 * continuation with its result.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiFrameClock;

import kotlin.ResultKt;

public final class FrameResultCallback implements Choreographer.FrameCallback
{
    public final CancellableContinuationRef continuation;

    public final Callback frameFunction;

    public FrameResultCallback(CancellableContinuationRef continuation, AndroidUiFrameClock clock, Callback frameFunction)
    {
        this.continuation = continuation;
        this.frameFunction = frameFunction;
    }

    @Override
    public final void doFrame(long frameTimeNanos)
    {
        Object result;
        try
        {
            result = frameFunction.get(frameTimeNanos);
        }
        catch (Throwable e)
        {
            // Any throwable becomes a Kotlin failure result, so the error reaches the resumed
            // continuation instead of escaping doFrame.
            result = ResultKt.createFailure(e);
        }
        continuation.resume(result);
    }
}
