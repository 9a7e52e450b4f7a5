package unnamed;

/** kotlin.math's roundToInt. */
public final class MathUtils {
    /** kotlin.math.roundToInt. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    private MathUtils() {
    }
}
