package unnamed;

import androidx.compose.ui.node.LayoutNode;

/** A Compose root view whose layers follow the "show layout bounds" setting. */
public abstract class RootView {
    public static final ViewList ROOTS = new ViewList();
    public static final Class TAG = RootView.class;

    public static void invalidateLayers(LayoutNode root) {
        root.invalidateLayers$ui();
    }

    public abstract LayoutNode getRoot();

    public abstract boolean getShowLayoutBounds();

    public abstract void setShowLayoutBounds(boolean show);
}
