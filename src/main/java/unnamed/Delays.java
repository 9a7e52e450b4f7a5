/*
 * Forwards to kotlinx's delay and awaitCancellation and returns what each call returns, either its
 * result or the suspended marker, so the caller can suspend in turn.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** kotlinx delay and awaitCancellation with the continuation passed explicitly. */
public final class Delays {
    private Delays() {
    }

    public static Object delay(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }

    public static Object awaitCancellation(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }
}
