package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation under its obfuscated name; real continuations reach the project wrapped by {@link #of}. */
public interface g40 extends ResumeHandle {
    /** The continuation as a g40 (itself when it already is one). */
    @SuppressWarnings("unchecked")
    static g40 of(Object continuation) {
        return continuation == null || continuation instanceof g40 ? (g40) continuation : new Ref((Continuation<Object>) continuation);
    }

    final class Ref implements g40 {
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
