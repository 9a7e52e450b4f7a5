package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin range functions under the project's name. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static IndexRange until(int from, int to) {
        return new IndexRange(RangesKt.until(from, to));
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
