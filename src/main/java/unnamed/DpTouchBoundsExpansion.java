/*
 * A value type with no fields: equality, hash and text all come from fixed numbers, which are
 * start 10, top 40, end 10 and bottom 40, with layout-direction awareness set.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // Any two instances are equal, since each comparison has the same constant on both sides.
      return other instanceof DpTouchBoundsExpansion
            && DensityValue.areEqual(10.0F, 10.0F)
            && DensityValue.areEqual(40.0F, 40.0F)
            && DensityValue.areEqual(10.0F, 10.0F)
            && DensityValue.areEqual(40.0F, 40.0F);
   }

   @Override
   public final int hashCode() {
      // The hash is built from constants only, so every instance has the same hash.
      int hash = HashCodes.combineHash(40.0F, HashCodes.combineHash(10.0F, HashCodes.combineHash(40.0F,
            Float.hashCode(10.0F) * 31, 31), 31), 31);
      return Boolean.hashCode(true) + hash;
   }

   @Override
   public final String toString() {
      return "DpTouchBoundsExpansion(start=" + DensityValue.format(10.0F)
            + ", top=" + DensityValue.format(40.0F)
            + ", end=" + DensityValue.format(10.0F)
            + ", bottom=" + DensityValue.format(40.0F) + ", isLayoutDirectionAware=" + true + ')';
   }
}
