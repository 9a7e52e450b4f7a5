package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

/** A layout node of the Compose UI tree. */
public final class LayoutTreeNode {
    /** Orders nodes by z-index, then placement order. */
    public static final Comparator<LayoutTreeNode> NODE_COMPARATOR =
            (first, second) -> LayoutNode.Companion.getZComparator$ui().compare(first.real, second.real);

    public final LayoutNode real;

    public LayoutTreeNode(LayoutNode real) {
        this.real = real;
    }
}
