/*
 * Holds a packed-size helper and a ZERO constant that is always 0.
 */
package unnamed;

public abstract class SizeUtilKt
{
    public static final int ZERO;

    static
    {
        ZERO = 0;
        new BoundsRule(3, null, (byte) 0);
        new BoundsRule(3, null, (byte) 1);
    }

    /**
     * Replaces each NaN component of a packed pair with 0 and repacks it, so (NaN, 5) becomes (0,
     * 5) while finite values pass through.
     */
    public static final long sanitizePackedSize(long packed)
    {
        float x;
        if (Float.isNaN(PackedOffset.getX(packed))) {
            x = 0;
        } else {
            x = PackedOffset.getX(packed);
        }
        float y;
        if (Float.isNaN(PackedOffset.getY(packed))) {
            y = 0;
        } else {
            y = PackedOffset.getY(packed);
        }
        return ColorTokensKt.packFloats(x, y);
    }
}
