package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result check: rethrows the failure a coroutine was resumed with. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
