package unnamed;

/** The error for reading a lateinit property before it is set (Kotlin's UninitializedPropertyAccessException). */
public final class PropertyStateException extends RuntimeException {
    public PropertyStateException(String message, int unused) {
        super(message);
    }
}
