package unnamed;

/** The failures a coroutine state machine throws. */
public final class Checks {
    private Checks() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A branch that cannot be reached (kotlin's NoWhenBranchMatchedException). */
    public static void unreachable() {
        CoroutineErrors.unreachable();
    }
}
