package unnamed;

/** A composition local as the project reads it: consumed through the composer, converted to the project's type. */
public interface ValueHolder {
    Object current(androidx.compose.runtime.Composer composer);
}
