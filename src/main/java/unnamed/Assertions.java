package unnamed;

/** Argument checks of the library copies. */
public abstract class Assertions {
    /** Kotlin's require failure: an IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
