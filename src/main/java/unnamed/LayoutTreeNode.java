package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

/** A layout node of the Compose UI tree. */
public final class LayoutTreeNode {
    /** Orders nodes by z-index, then placement order. */
    public static final Comparator<LayoutTreeNode> NODE_COMPARATOR =
            (first, second) -> LayoutNode.Companion.getZComparator$ui().compare(first.real, second.real);

    public final LayoutNode real;
    /** The modifier node chain as the library copies read it (DispatchAction 9). */
    public NodeChain nodeChain;

    public LayoutTreeNode(LayoutNode real) {
        this.real = real;
    }

    public LayoutTreeNode parent() {
        LayoutNode parent = real.getParent$ui();
        return parent == null ? null : new LayoutTreeNode(parent);
    }
}
