package unnamed;

/** A layout node with its place in an ordering (library copy in SelectorComparator). */
public final class NodeEntry {
    public final LayoutTreeNode layoutNode;
    public final int order;

    public NodeEntry(LayoutTreeNode layoutNode, int order) {
        this.layoutNode = layoutNode;
        this.order = order;
    }
}
