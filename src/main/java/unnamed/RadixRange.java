package unnamed;

import kotlin.ranges.IntProgression;

/** An int progression from first to last by step, Kotlin's IntProgression. */
public final class RadixRange {
    public final IntProgression real;

    public RadixRange(int first, int last, int step) {
        real = IntProgression.Companion.fromClosedRange(first, last, step);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
