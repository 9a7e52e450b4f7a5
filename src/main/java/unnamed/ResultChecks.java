package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's Result check: rethrows the failure a coroutine was resumed with. For the Kotlin state
 * machines, which cannot call ResultKt.throwOnFailure (internal to the standard library).
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
