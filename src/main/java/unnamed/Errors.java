package unnamed;

/** Error helpers of the library copies. */
public abstract class Errors {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
