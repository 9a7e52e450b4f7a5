package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangements under obfuscated names: a Start (rows), c Top (columns); roundToInt is kotlin.math's. */
public final class MathUtils {
    public static final Arrangement.Horizontal a = Arrangements.START;
    public static final Arrangement.Vertical c = Arrangements.TOP;

    /** kotlin.math.roundToInt. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    private MathUtils() {
    }
}
