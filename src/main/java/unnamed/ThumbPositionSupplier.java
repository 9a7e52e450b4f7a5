package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.IntState;

import java.util.function.Supplier;

/**
 * Supplies a float that depends on mode: the scroll position, the position plus the expanded
 * extra, or the usable viewport length.
 */
public final class ThumbPositionSupplier implements Supplier {
    public final byte mode;
    public final PlaybackOwner node;
    public ThumbPositionSupplier(PlaybackOwner node, byte mode) {
        this.mode = mode;
        this.node = node;
    }
    @Override
    public final Object get() {
        final TrackHander n = this.node.state.handler;

        switch (this.mode) {
            case 0:
                int index = ((IntState) n.position.index).getIntValue();
                int offset = ((IntState) n.position.offset).getIntValue();
                // Each index counts as 500 units, so index 3 with offset 40 gives 1540.
                return (float) (index * 500 + offset);
            case 1:
                int index1 = ((IntState) n.position.index).getIntValue();
                int offset1 = ((IntState) n.position.offset).getIntValue();
                // Expanded adds 100, so the same values give 1640.
                return n.isExpanded() ? (float) (index1 * 500 + offset1) + 100.0F : (float) (index1 * 500 + offset1);
            default:
                int size;

                if (n.getLayoutInfo().orientation == Orientation.Vertical) {
                    // The viewport size packs two ints in a long: vertical takes the low 32 bits,
                    // horizontal the high 32.
                    size = (int) (((long) n.getLayoutInfo().getViewportSize() << 32) >> 32);
                } else {
                    size = (int) (n.getLayoutInfo().getViewportSize() >> 32);
                }

                // Equals size + beforeContentPadding - afterContentPadding.
                return (float) (size - (-n.getLayoutInfo().beforeContentPadding + n.getLayoutInfo().afterContentPadding));
        }
    }

}
