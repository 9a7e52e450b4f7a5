package unnamed;

/**
 * Converts a packed color from one space to another, applying a per-channel scale when exactly one
 * of the two spaces passes the model check.
 */
public class ColorConverter {
    public final oy inputSpace;
    public final oy outputSpace;
    public final oy connectionSpace;
    public final float[] channelScale;


    public ColorConverter(oy before, oy after, int intent) {
        // The target space goes first because convert() hands it to the final step as the
        // destination. Both spaces pass through prepareSpace first.
        this(after, prepareSpace(before), prepareSpace(after), computeScale(before, after, intent));
    }

    private static oy prepareSpace(oy space) {
        // Spaces that pass the model check are replaced by the adapter's result; all others are
        // used unchanged.
        return ColorSpaces.a(space.b, 12884901888L) ? ColorAdapter.a(space) : space;
    }

    // Per-channel scale, only when exactly one of the two spaces passes the model check; otherwise null.
    private static float[] computeScale(oy before, oy after, int intent) {
        if (intent == 3) {
            boolean hasD50 = ColorSpaces.a(before.b, 12884901888L);

            boolean input = ColorSpaces.a(after.b, 12884901888L);

            // Both passing or neither passing means no scale.
            if (hasD50 && input || (!hasD50 && !input)) {
                return null;
            }

            // Exactly one space passes here, and this picks that one. The cast requires it to be
            // an l12.
            dv2 whitePoint = ((l12) (!hasD50 ? after : before)).d;

            float[] src = hasD50 ? whitePoint.a() : Illuminants.e;
            float[] dst = input ? whitePoint.a() : Illuminants.e;


            // Each channel is src divided by dst. For example, src {0.5, 1, 0.8} over dst {1, 1,
            // 1} gives {0.5, 1, 0.8}.
            return new float[]{src[0] / dst[0], src[1] / dst[1], src[2] / dst[2]};
        }


        return null;
    }

    public long convert(long color) {
        float red = PackedColor.g(color);
        float green = PackedColor.f(color);
        float blue = PackedColor.d(color);
        float alpha = PackedColor.c(color);


        oy outputSpace = this.outputSpace;
        long connection = outputSpace.d(red, green, blue);


        // The upper 32 bits carry x's float bits and the lower 32 carry y's. z needs a separate
        // call.
        float x = Float.intBitsToFloat((int) (connection >> 32));
        float y = Float.intBitsToFloat((int) (connection & 0xFFFFFFFFL));
        float z = outputSpace.e(red, green, blue);


        float[] scale = channelScale;


        if (scale != null) {
            x *= scale[0];
            y *= scale[1];
            z *= scale[2];
        }


        return connectionSpace.f(x, y, z, alpha, inputSpace);
    }

    public ColorConverter(oy colorSpace, oy colorSpace2, oy colorSpace3, float[] fArr) {
        this.inputSpace = colorSpace;
        this.outputSpace = colorSpace2;
        this.connectionSpace = colorSpace3;
        this.channelScale = fArr;
    }
}
