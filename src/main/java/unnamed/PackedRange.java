package unnamed;

/** A text range packed as TextRangeUtils.packRange does: start in the high 32 bits, end in the low. */
public abstract class PackedRange {
    public static final int stable = 0;

    public static int getStart(long range) {
        return (int) (range >> 32);
    }

    public static int getEnd(long range) {
        return (int) (range & 0xFFFFFFFFL);
    }

    public static int getLength(long range) {
        return Math.abs(getEnd(range) - getStart(range));
    }
}
