/*
 * Holds color-scheme token constants plus two numeric helpers. packFloats stores two floats' raw
 * bit patterns in one long, and interpolate maps a value through a piecewise-linear curve given by
 * matching xs and ys arrays, mirrored for negative inputs.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

import java.util.Arrays;

public abstract class ColorTokensKt {
   public static final ColorSchemeKeyTokens onSurfaceVariant;
   public static final float disabledOpacity = 0.38F;
   public static final ColorSchemeKeyTokens inactiveTrack;
   public static final ColorSchemeKeyTokens outlineVariant;

   public static final long packFloats(float val1, float val2) {
      // The first float's bits fill the high 32 bits; masking the second stops its sign bit from
      // spreading into the high half.
      return (long)Float.floatToRawIntBits(val1) << 32 | (long)Float.floatToRawIntBits(val2) & 4294967295L;
   }

   /**
    * xs must be sorted ascending for binarySearch. The curve works on the absolute value, and the
    * sign is applied again at the end.
    */
   public static float interpolate(float value, float[] xs, float[] ys) {
      float x = Math.abs(value);
      float sign = Math.signum(value);
      int index = Arrays.binarySearch(xs, x);
      float resultMagnitude;
      if (index >= 0) {
         resultMagnitude = ys[index];
         return sign * resultMagnitude;
      } else {
         // Turns the negative insertion result into the index of the largest xs entry below x, or
         // -1 when x is below xs[0]; for xs {1, 2, 4} and x 3, binarySearch gives -3 and index
         // becomes 1.
         index = -(index + 1) - 1;
         // Beyond the last point the line through the origin and the last point continues, and the
         // signed value keeps the sign.
         if (index >= xs.length - 1) {
            float xMax = xs[xs.length - 1];
            float yMax = ys[xs.length - 1];
            if (xMax == 0.0F) {
               return 0.0F;
            }
            float slope = yMax / xMax;
            return value * slope;
         } else {
            float xLow;
            float xHigh;
            float yLow;
            float yHigh;
            if (index == -1) {
               // Below the first point the curve starts from the origin.
               xLow = 0.0F;
               xHigh = xs[0];
               yLow = 0.0F;
               yHigh = ys[0];
            } else {
               xLow = xs[index];
               xHigh = xs[index + 1];
               yLow = ys[index];
               yHigh = ys[index + 1];
            }

            float alpha;
            if (xLow == xHigh) {
               alpha = 0.0F;
            } else {
               alpha = (x - xLow) / (xHigh - xLow);
            }

            // With xs {1, 2, 4}, ys {10, 20, 40} and value -3, alpha is 0.5, the magnitude is 30
            // and the result is -30.
            alpha = Math.max(0.0F, Math.min(1.0F, alpha));
            resultMagnitude = alpha * (yHigh - yLow) + yLow;
            return sign * resultMagnitude;
         }
      }
   }

   static {
      onSurfaceVariant = ColorSchemeKeyTokens.OnSurfaceVariant;
      // inactiveTrack is the same token as onSurfaceVariant.
      inactiveTrack = onSurfaceVariant;
      outlineVariant = ColorSchemeKeyTokens.OutlineVariant;
   }
}
