package unnamed;

/** Compose's throwIllegalStateException. */
public final class ErrorThrower {
    private ErrorThrower() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
