/*
 * Assembles a CursorAnchorInfo for the input method and sends it through the InputMethodManager
 * from holder. It draws on the latest text value, layout result, offset mapping, visible region
 * (cursorRect) and view offset. Callers fill those five fields and the include flags first.
 * updateCursorAnchorInfo does nothing unless all five are non-null and the manager is active for
 * the view. The builder, matrix and value array are reused on every call, and dirty is cleared
 * only after a send.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.ranges.RangesKt;

public final class CursorAnchorUpdater {
   public boolean showInsertionMarker;
   /**
    * Only cleared here, after a send; nothing in this class sets it.
    */
   public boolean dirty;
   /**
    * Gates the insertion marker section.
    */
   public boolean includeCharacterBounds;
   /**
    * Gates the composing text and per-character bounds, not the editor bounds.
    */
   public boolean includeEditorBounds;
   /**
    * Gates the editor bounds, sent only on API 33 and later.
    */
   public boolean includeLineBounds;
   /**
    * Gates the visible line bounds, sent only on API 34 and later.
    */
   public boolean includeVisibleBounds;
   public EditValue value;
   public TextLayout layoutResult;
   public OffsetMapping offsetMapping;
   /**
    * Acts as the visible region: marker and character flags are tested against it, and its top and
    * bottom pick the visible lines.
    */
   public BoundsRect cursorRect;
   /**
    * Its top-left becomes the matrix origin, and the whole rectangle is sent as the editor bounds.
    */
   public BoundsRect viewOffset;
   public final TextInputHost state;
   public final ValuePair holder;
   public final Object lock;
   public final CursorAnchorInfo.Builder builder;
   public final float[] matrixValues;
   public final Matrix matrix;

   public CursorAnchorUpdater(TextInputHost state, ValuePair holder) {
      this.state = state;
      this.holder = holder;
      this.lock = new Object();
      this.builder = new CursorAnchorInfo.Builder();
      this.matrixValues = MatrixOps.create();
      this.matrix = new Matrix();
   }

   public final void updateCursorAnchorInfo() {
      InputMethodManager inputMethodManager = holder.inputMethodManager();
      View view = (View)holder.second;
      // Any missing input or an inactive manager makes the call a no-op that leaves dirty
      // unchanged.
      if (inputMethodManager.isActive(view) && this.value != null && this.offsetMapping != null && this.layoutResult != null && this.cursorRect != null && this.viewOffset != null) {
         // When coordinates are absent or detached, no screen transform is applied and only the
         // view-offset translation follows.
         MatrixOps.reset(matrixValues);
         LayoutCoords coords = (LayoutCoords)this.state.layoutState.coordinates.getValue();
         if (coords != null) {
            if (!coords.isAttached()) {
               coords = null;
            }
            if (coords != null) {
               coords.transformToScreen(matrixValues);
            }
         }
         BoundsRect offset = this.viewOffset;
         offset.getClass();
         float left = offset.left;
         BoundsRect offsetAgain = this.viewOffset;
         offsetAgain.getClass();
         moveOriginTo(matrixValues, left, offsetAgain.top);
         MatrixConversions.setFrom(matrix, matrixValues);
         EditValue value = this.value;
         value.getClass();
         long selection = value.selection;
         OffsetMapping mapping = this.offsetMapping;
         mapping.getClass();
         TextLayout layout = this.layoutResult;
         layout.getClass();
         ParagraphSet paragraphs = layout.paragraphs;
         BoundsRect cursor = this.cursorRect;
         cursor.getClass();
         float bottom = cursor.bottom;
         float top = cursor.top;
         BoundsRect editorBounds = this.viewOffset;
         editorBounds.getClass();
         boolean characterBounds = this.includeCharacterBounds;
         boolean editorBoundsFlag = this.includeEditorBounds;
         boolean lineBounds = this.includeLineBounds;
         boolean visibleBounds = this.includeVisibleBounds;
         builder.reset();
         builder.setMatrix(matrix);
         SelectionRange composition = value.composition;
         int selectionStart = TextRangeUtils.getStart(selection);
         builder.setSelectionRange(selectionStart, TextRangeUtils.getEnd(selection));
         if (characterBounds && selectionStart >= 0) {
            int transformed = mapping.originalToTransformed(selectionStart);
            BoundsRect marker = layout.cursorRect(transformed);
            long size = layout.size;
            // The width is the high 32 bits of size; for a width of 200 and a marker left of 250,
            // x becomes 200.
            float x = RangesKt.coerceIn(marker.left, 0.0F, (int)(size >> 32));
            boolean topVisible = RectChecks.contains(cursor, x, marker.top);
            boolean bottomVisible = RectChecks.contains(cursor, x, marker.bottom);
            int rtl = layout.direction(transformed) == ResolvedDirection.Rtl ? 1 : 0;
            int flags;
            // Flag 1 is set when either end of the marker lies inside the visible region, and flag
            // 2 when either end lies outside. Both inside gives 1, both outside gives 2, and one
            // of each gives 3.
            if (!topVisible && !bottomVisible) {
               flags = 0;
            }
            else {
               flags = 1;
            }
            if (!topVisible || !bottomVisible) {
               flags |= 2;
            }
            if (rtl != 0) {
               flags |= 4;
            }
            builder.setInsertionMarkerLocation(x, marker.top, marker.bottom, marker.bottom, flags);
         }
         if (editorBoundsFlag) {
            int end = -1;
            int start;
            // A null composition leaves start and end at -1, and an empty one has start equal to
            // end. Both fail the check below, so no composing text is sent.
            if (composition != null) {
               start = TextRangeUtils.getStart(composition.packed);
            }
            else {
               start = -1;
            }
            if (composition != null) {
               end = TextRangeUtils.getEnd(composition.packed);
            }
            if (start >= 0 && start < end) {
               CharSequence text = value.annotated.text;
               builder.setComposingText(start, text.subSequence(start, end));
               int firstTransformed = mapping.originalToTransformed(start);
               int lastTransformed = mapping.originalToTransformed(end);
               // Four floats per transformed character; a composition mapped to transformed 3..7
               // needs 16 floats.
               float[] boxes = new float[(lastTransformed - firstTransformed) * 4];
               paragraphs.fillBoundingBoxes(TextRangeUtils.packRange(firstTransformed, lastTransformed), boxes);
               for (int index = start; index < end; index++) {
                  int transformed = mapping.originalToTransformed(index);
                  // Offsets are taken relative to firstTransformed. Each index from start to end-1
                  // must map inside firstTransformed..lastTransformed-1, or the read leaves the
                  // array.
                  int base = (transformed - firstTransformed) * 4;
                  float charLeft = boxes[base];
                  float charTop = boxes[base + 1];
                  float charRight = boxes[base + 2];
                  float charBottom = boxes[base + 3];
                  // 1: the character overlaps the visible cursor area
                  int flags = (cursor.left < charRight ? 1 : 0) & (charLeft < cursor.right ? 1 : 0) & (top < charBottom ? 1 : 0) & (charTop < bottom ? 1 : 0);
                  // Flag 2 marks a character whose top-left or bottom-right corner lies outside
                  // the visible region.
                  if (!RectChecks.contains(cursor, charLeft, charTop) || !RectChecks.contains(cursor, charRight, charBottom)) {
                     flags |= 2;
                  }
                  if (layout.direction(transformed) == ResolvedDirection.Rtl) {
                     flags |= 4;
                  }
                  builder.addCharacterBounds(index, charLeft, charTop, charRight, charBottom, flags);
               }
            }
         }
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 33 && lineBounds) {
            CursorAnchorApi33.setEditorBounds(builder, editorBounds);
         }
         if (sdk >= 34 && visibleBounds) {
            if (!cursor.isEmpty()) {
               // With zero lines, lastLine is clamped to 0, so coerceIn still gets a valid range.
               int lastLine = paragraphs.lineCount;
               lastLine--;
               if (lastLine < 0) {
                  lastLine = 0;
               }
               int firstVisible = RangesKt.coerceIn(paragraphs.lineForVertical(top), 0, lastLine);
               int lastVisible = RangesKt.coerceIn(paragraphs.lineForVertical(bottom), 0, lastLine);
               // Each line from firstVisible to lastVisible inclusive is added once, and the loop
               // exits after lastVisible.
               if (firstVisible <= lastVisible) {
                  for (int line = firstVisible; ; line++) {
                     CursorAnchorApi34.addVisibleLineBounds(builder, layout.lineLeft(line), paragraphs.lineTop(line), layout.lineRight(line), paragraphs.lineBottom(line));
                     if (line == lastVisible) {
                        break;
                     }
                  }
               }
            }
         }
         CursorAnchorInfo cursorAnchorInfo = builder.build();
         holder.inputMethodManager().updateCursorAnchorInfo(view, cursorAnchorInfo);
         // Reached only after the update was sent.
         this.dirty = false;
      }
   }

   // moves the matrix so that the view offset becomes its origin
   private static void moveOriginTo(float[] values, float left, float top) {
      MatrixOps.translate(values, -left, -top);
   }
}
