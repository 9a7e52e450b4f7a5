/*
 * Helpers for text ranges packed into a long: reading ends and length, packing with a non-negative
 * check, clamping, and shifting one range to allow for another's characters being removed.
 */
package unnamed;

/** Text ranges packed into a long: start in the high 32 bits, end in the low. */
public abstract class TextRangeUtils {
   public static int getStart(long range) {
      return (int) (range >> 32);
   }

   public static int getEnd(long range) {
      return (int) (range & 0xFFFFFFFFL);
   }

   public static int getLength(long range) {
      // abs gives a reversed range, with end before start, a positive length.
      return Math.abs(getEnd(range) - getStart(range));
   }

   public static boolean isCollapsed(long range) {
      return getStart(range) == getEnd(range);
   }

   public static final long packRange(int start, int end) {
      if (start < 0 || end < 0) {
         CoroutineErrors.throwIllegalArgument("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
      }

      long packed = (long)start << 32 | (long)end & 4294967295L;
      return packed;
   }

   /**
    * Clamps each end into 0..maxLength and returns the same long if neither moves; maxLength 4 and
    * range (-1, 6) give (0, 4).
    */
   public static final long coerceRange(int maxLength, long range) {
      int start = (int)(range >> 32);
      int newStart;
      if (start < 0) {
         newStart = 0;
      } else {
         newStart = start;
      }

      if (newStart > maxLength) {
         newStart = maxLength;
      }

      int end = (int)(range & 4294967295L);
      int newEnd;
      if (end < 0) {
         newEnd = 0;
      } else {
         newEnd = end;
      }

      if (newEnd > maxLength) {
         newEnd = maxLength;
      }

      if (newStart == start && newEnd == end) {
         return range;
      } else {
         range = packRange(newStart, newEnd);
         return range;
      }
   }

   /**
    * Places current as if range's characters were removed; overlap uses strict inequalities, so
    * ranges that only touch count as disjoint.
    */
   public static final long intersectRanges(long current, long range) {
      long result;
      if (TextRangeUtils.getStart(current) < TextRangeUtils.getEnd(range) && TextRangeUtils.getStart(range) < TextRangeUtils.getEnd(current)) {
         if (TextRangeUtils.getStart(range) <= TextRangeUtils.getStart(current) && TextRangeUtils.getEnd(current) <= TextRangeUtils.getEnd(range)) {
            // range covers current, so current collapses to range's start.
            result = packRange(TextRangeUtils.getStart(range), TextRangeUtils.getStart(range));
         } else if (TextRangeUtils.getStart(current) <= TextRangeUtils.getStart(range) && TextRangeUtils.getEnd(range) <= TextRangeUtils.getEnd(current)) {
            result = packRange(TextRangeUtils.getStart(current), TextRangeUtils.getEnd(current) - TextRangeUtils.getLength(range));
         } else {
            if (TextRangeUtils.getStart(current) < TextRangeUtils.getEnd(range) && TextRangeUtils.getStart(range) <= TextRangeUtils.getStart(current)) {
               // range overlaps current's start: current (5, 10) with range (2, 7) gives (2, 5).
               result = packRange(TextRangeUtils.getStart(range), TextRangeUtils.getEnd(current) - TextRangeUtils.getLength(range));
            } else {
               // range overlaps current's end, so current is cut off at range's start.
               result = packRange(TextRangeUtils.getStart(current), TextRangeUtils.getStart(range));
            }
         }
      } else if (TextRangeUtils.getEnd(current) > TextRangeUtils.getStart(range)) {
         // current lies after range and moves left by its length: (10, 15) with (2, 5) gives (7,
         // 12).
         result = packRange(TextRangeUtils.getStart(current) - TextRangeUtils.getLength(range), TextRangeUtils.getEnd(current) - TextRangeUtils.getLength(range));
      } else {
         result = packRange(TextRangeUtils.getStart(current), TextRangeUtils.getEnd(current));
      }

      return result;
   }
}
