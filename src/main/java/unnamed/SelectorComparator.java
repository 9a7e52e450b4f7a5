/*
 * Compares two objects in a way chosen by kind, with target serving as the query state, inner
 * comparator or reference ratio. Kinds 0 and 1 order participants, by query match or by a
 * comparator with number as tie-break. Kind 2 orders ratios by closeness to target. Kind 3 and any
 * other kind order node entries through a delegate, breaking ties by layout node order or by the
 * order field.
 */
package unnamed;

import android.util.Rational;

import androidx.compose.runtime.MutableState;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class SelectorComparator implements Comparator {
   public final byte kind;
   public final Object target;

   /**
    * Always builds kind 3, so target must compare NodeEntry values, which the tie-break casts to.
    */
   public SelectorComparator(Comparator target) {
      this.kind = 3;
      this.target = target;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            // entries whose number matches the trimmed query come first
            String secondNumber = String.valueOf(((ParticipantInfo)second).number);
            // A query of " 12 " trims to "12"; first numbered 12 and second numbered 7 give
            // compareValues(false, true), a negative result.
            MutableState query = (MutableState)target;
            // second's match is passed first, so a matching first sorts before a non-matching second.
            return ComparisonsKt.compareValues(
               UiHelpersKt.areEqual(secondNumber, StringsKt.trim((String)query.getValue()).toString()),
               UiHelpersKt.areEqual(String.valueOf(((ParticipantInfo)first).number), StringsKt.trim((String)query.getValue()).toString()));
         }
         case 1: {
            int result = ((ParticipantComparator)target).compare(first, second);
            // Ties fall back to ascending number.
            return result == 0
               ? ComparisonsKt.compareValues(Integer.valueOf(((ParticipantInfo)first).number), Integer.valueOf(((ParticipantInfo)second).number))
               : result;
         }
         case 2: {
            Rational reference = (Rational)target;
            float value = ((Rational) first).floatValue();
            float referenceValue = reference.floatValue();
            // This is the smaller value over the larger, in (0, 1]. For example, a 16/9 reference
            // and 4/3 give 0.75. Comparing secondCloseness to firstCloseness puts the closest ratio first.
            float firstCloseness = (value > referenceValue) ? (referenceValue / value) : (value / referenceValue);
            value = ((Rational) second).floatValue();
            referenceValue = reference.floatValue();
            float secondCloseness = (value > referenceValue) ? (referenceValue / value) : (value / referenceValue);
            return Float.compare(secondCloseness, firstCloseness);
         }
         case 3: {
            int delegateResult = ((Comparator)target).compare(first, second);
            if (delegateResult == 0) {
               LayoutTreeNode firstNode = ((NodeEntry)first).layoutNode;
               LayoutTreeNode secondNode = ((NodeEntry)second).layoutNode;
               delegateResult = LayoutTreeNode.NODE_COMPARATOR.compare(firstNode, secondNode);
            }
            return delegateResult;
         }
         default: {
            // Kinds other than 0 to 3 need a SelectorComparator target; ties fall back to
            // ascending order.
            int result = ((SelectorComparator)target).compare(first, second);
            return result == 0
               ? ComparisonsKt.compareValues(Integer.valueOf(((NodeEntry)first).order), Integer.valueOf(((NodeEntry)second).order))
               : result;
         }
      }
   }

   public SelectorComparator(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }
}
