/*
 * Supplies a float measure from a ScrollbarNode's lazy list state, chosen by mode. Mode 0 gives a
 * scroll position, mode 1 gives that position shifted when expanded, and any other mode gives the
 * viewport length net of content padding.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.IntState;

import java.util.function.Supplier;

public final class ThumbPositionSupplier implements Supplier {
    public final byte mode;
    public final ScrollbarNode node;
    public ThumbPositionSupplier(ScrollbarNode node, byte mode) {
        this.mode = mode;
        this.node = node;
    }
    @Override
    public final Object get() {
        final LazyListStateView handler = this.node.state.handler;

        switch (this.mode) {
            case 0:
                int index = ((IntState) handler.position.index).getIntValue();
                int offset = ((IntState) handler.position.offset).getIntValue();
                // Each index counts as 500, so index 2 with offset 30 gives 1030.0.
                return (float) (index * 500 + offset);
            case 1:
                int currentIndex = ((IntState) handler.position.index).getIntValue();
                int currentOffset = ((IntState) handler.position.offset).getIntValue();
                // Expanded adds a fixed 100, turning 1030.0 into 1130.0.
                return handler.isExpanded() ? (float) (currentIndex * 500 + currentOffset) + 100.0F : (float) (currentIndex * 500 + currentOffset);
            default:
                int size;

                if (handler.getLayoutInfo().orientation == Orientation.Vertical) {
                    // Vertical reads the low 32 bits of the packed size, sign-extended by the
                    // shift pair; horizontal reads the high 32 bits.
                    size = (int) ((handler.getLayoutInfo().getViewportSize() << 32) >> 32);
                } else {
                    size = (int) (handler.getLayoutInfo().getViewportSize() >> 32);
                }

                // Before padding is added and after padding subtracted: size 800, before 16 and
                // after 24 give 792.0.
                return (float) (size - (-handler.getLayoutInfo().beforeContentPadding + handler.getLayoutInfo().afterContentPadding));
        }
    }

}
