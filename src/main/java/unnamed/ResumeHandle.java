package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation as the project's suspend code types it; real continuations reach it wrapped by {@link #of}. */
public interface ResumeHandle extends Continuation<Object> {
    /** The continuation as a ResumeHandle (itself when it already is one). */
    @SuppressWarnings("unchecked")
    static ResumeHandle of(Object continuation) {
        return continuation == null || continuation instanceof ResumeHandle ? (ResumeHandle) continuation : new Ref((Continuation<Object>) continuation);
    }

    final class Ref implements ResumeHandle {
        private final Continuation<Object> real;

        Ref(Continuation<Object> real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }
    }
}
