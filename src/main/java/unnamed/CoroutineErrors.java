package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's runtime errors under the project's name. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /** A when without a matching branch. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
