package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's runtime errors under the project's name. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /** An IllegalStateException with message (Kotlin's error()). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** An IllegalArgumentException with message. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A when without a matching branch. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

}
