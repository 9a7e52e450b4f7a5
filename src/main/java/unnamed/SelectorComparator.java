package unnamed;

import android.util.Rational;

import java.util.Comparator;

public final class SelectorComparator implements Comparator {
   public final byte kind;
   public final Object target;

   /**
    * The single-argument constructor always uses kind 3.
    */
   public SelectorComparator(Comparator target) {
      this.kind = 3;
      this.target = target;
   }

   @Override
   public final int compare(Object o1, Object o2) {
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            // entries whose number matches the trimmed query come first
            String s = String.valueOf(((ParticipantInfo)o2).number);
            MutableValueState query = (MutableValueState)target;
            // o2's match is passed first, so a matching o1 sorts before a non-matching o2.
            return Comparisons.compareValues(
               UiHelpersKt.areEqual(s, TextHelpers.trimmed((String)query.getValue()).toString()),
               UiHelpersKt.areEqual(String.valueOf(((ParticipantInfo)o1).number), TextHelpers.trimmed((String)query.getValue()).toString()));
         }
         case 1: {
            int r = ((ParticipantComparator)target).compare(o1, o2);
            // Ties are broken by ascending participant number.
            return r == 0
               ? Comparisons.compareValues(Integer.valueOf(((ParticipantInfo)o1).number), Integer.valueOf(((ParticipantInfo)o2).number))
               : r;
         }
         case 2: {
            Rational reference = (Rational)target;
            float f1 = ((Rational) o1).floatValue();
            float f2 = reference.floatValue();
            // This is the smaller value over the larger, in (0, 1]. For example, a 16/9 reference
            // and 4/3 give 0.75. Comparing l2 to l1 puts the closest ratio first.
            float l1 = (f1 > f2) ? (f2 / f1) : (f1 / f2);
            f1 = ((Rational) o2).floatValue();
            f2 = reference.floatValue();
            float l2 = (f1 > f2) ? (f2 / f1) : (f1 / f2);
            return Float.compare(l2, l1);
         }
         case 3: {
            int delegateResult = ((Comparator)target).compare(o1, o2);
            // Ties fall back to LayoutTreeNode.NODE_COMPARATOR.
            if (delegateResult == 0) {
               LayoutTreeNode initialState = ((NodeEntry)o1).layoutNode;
               LayoutTreeNode newState = ((NodeEntry)o2).layoutNode;
               delegateResult = LayoutTreeNode.NODE_COMPARATOR.compare(initialState, newState);
            }
            return delegateResult;
         }
         default: {
            int r = ((SelectorComparator)target).compare(o1, o2);
            // Ties fall back to ascending order.
            return r == 0
               ? Comparisons.compareValues(Integer.valueOf(((NodeEntry)o1).order), Integer.valueOf(((NodeEntry)o2).order))
               : r;
         }
      }
   }

   public SelectorComparator(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }
}
