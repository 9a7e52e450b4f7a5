package unnamed;

import androidx.compose.foundation.gestures.Orientation;

/** A lazy list's scroll position and layout info as ThumbPositionSupplier reads them. */
public abstract class LazyListStateView {
    public Position position;

    public abstract boolean isExpanded();

    public abstract LayoutInfo getLayoutInfo();

    /** First visible item index and its scroll offset, each an IntState. */
    public static final class Position {
        public Object index;
        public Object offset;
    }

    public abstract static class LayoutInfo {
        public Orientation orientation;
        public int beforeContentPadding;
        public int afterContentPadding;

        /** Width in the high 32 bits, height in the low. */
        public abstract long getViewportSize();
    }
}
