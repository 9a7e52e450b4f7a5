package unnamed;

/** Thrown where a value of type Nothing was reached (kotlin's KotlinNothingValueException; library copy). */
public final class NothingValueException extends RuntimeException {
}
