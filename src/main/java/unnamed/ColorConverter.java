/*
 * Converts packed colors from one color space to another through an XYZ connection step. The
 * constructor replaces either space with an adapted form when its model is RGB and, for the
 * absolute intent, builds a per-channel scale. convert then reads x, y and z on the source side,
 * applies the scale if one exists, and hands the result to the destination side along with the
 * original destination space.
 */
package unnamed;

public class ColorConverter {
    public final ColorSpaceRef destination;
    public final ColorSpaceRef transformSource;
    public final ColorSpaceRef transformDestination;
    public final float[] transform;


    public ColorConverter(ColorSpaceRef source, ColorSpaceRef destination, int intent) {
        this(destination, prepareSpace(source), prepareSpace(destination), computeScale(source, destination, intent));
    }

    /**
     * A space with the RGB model becomes the result of ColorAdapter.adapt, and a space with any
     * other model is used as given.
     */
    private static ColorSpaceRef prepareSpace(ColorSpaceRef space) {
        return ColorModels.equal(space.model, ColorModels.RGB) ? ColorAdapter.adapt(space) : space;
    }

    // Per-channel scale, only when exactly one of the two spaces passes the model check; otherwise null.
    private static float[] computeScale(ColorSpaceRef source, ColorSpaceRef destination, int intent) {
        // Any intent other than ABSOLUTE yields null, which means no scaling.
        if (intent == RenderIntents.ABSOLUTE) {
            boolean sourceRgb = ColorModels.equal(source.model, ColorModels.RGB);

            boolean destinationRgb = ColorModels.equal(destination.model, ColorModels.RGB);

            if (sourceRgb && destinationRgb || (!sourceRgb && !destinationRgb)) {
                return null;
            }

            // Exactly one space passes here, and this picks that one. The cast requires it to be
            // an RgbSpaceRef.
            WhitePointRef whitePoint = ((RgbSpaceRef) (!sourceRgb ? destination : source)).whitePoint;

            // The RGB side supplies its white point's XYZ and the other side supplies D50's. For
            // example, an RGB source with white point XYZ (a, b, c) going into a non-RGB space
            // gives the scale (a/D50x, b/D50y, c/D50z).
            float[] src = sourceRgb ? whitePoint.toXyz() : Illuminants.D50Xyz;
            float[] dst = destinationRgb ? whitePoint.toXyz() : Illuminants.D50Xyz;


            return new float[]{src[0] / dst[0], src[1] / dst[1], src[2] / dst[2]};
        }


        return null;
    }

    public long convert(long color) {
        float red = PackedColor.red(color);
        float green = PackedColor.green(color);
        float blue = PackedColor.blue(color);
        float alpha = PackedColor.alpha(color);


        // toXy packs x into the high 32 bits and y into the low 32 bits as float bit patterns,
        // which the next two lines unpack.
        long connection = transformSource.toXy(red, green, blue);


        float x = Float.intBitsToFloat((int) (connection >> 32));
        float y = Float.intBitsToFloat((int) (connection & 0xFFFFFFFFL));
        float z = transformSource.toZ(red, green, blue);




        if (transform != null) {
            x *= transform[0];
            y *= transform[1];
            z *= transform[2];
        }


        // Alpha passes through unscaled, and the unadapted destination space is handed over for
        // the final packing.
        return transformDestination.xyzaToColor(x, y, z, alpha, destination);
    }

    /**
     * A null transform turns off per-channel scaling in convert.
     */
    public ColorConverter(ColorSpaceRef destination, ColorSpaceRef transformSource, ColorSpaceRef transformDestination, float[] transform) {
        this.destination = destination;
        this.transformSource = transformSource;
        this.transformDestination = transformDestination;
        this.transform = transform;
    }
}
