package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope under its obfuscated name; real scopes reach the project wrapped by {@link #of}. */
public interface r50 extends CoroutineScope {
    /** The value as an r50 when it is a coroutine scope, else the value itself. */
    static Object of(Object value) {
        return value instanceof CoroutineScope && !(value instanceof r50) ? new Ref((CoroutineScope) value) : value;
    }

    final class Ref implements r50 {
        private final CoroutineScope real;

        Ref(CoroutineScope real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return real.getCoroutineContext();
        }
    }
}
