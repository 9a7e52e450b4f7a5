package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangements under obfuscated names: a Start (rows), c Top (columns). */
public final class MathUtils {
    public static final Arrangement.Horizontal a = Arrangements.START;
    public static final Arrangement.Vertical c = Arrangements.TOP;

    private MathUtils() {
    }
}
