package unnamed;

/** Kotlin string templates as compiled: concatenation of the parts. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A failed precondition (Compose's checkPrecondition). */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
