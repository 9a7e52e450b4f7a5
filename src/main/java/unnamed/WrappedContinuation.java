package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/** kotlin's SafeContinuation (resumes its delegate at most once) under the copies' name. */
public final class WrappedContinuation {
    private final SafeContinuation<Object> real;

    public WrappedContinuation(Continuation<Object> delegate) {
        this.real = new SafeContinuation<>(delegate);
    }

    public void resumeWith(Object result) {
        real.resumeWith(result);
    }
}
