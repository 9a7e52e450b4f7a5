/*
 * requireLayoutNode always throws UnsupportedOperationException, whatever node is passed, so no
 * lookup happens here.
 */
package unnamed;

/** Compose's requireLayoutNode; library copies only. */
public final class NodeLookups {
    private NodeLookups() {
    }

    public static LayoutTreeNode requireLayoutNode(Object node) {
        throw new UnsupportedOperationException("library copy: the real library does this");
    }
}
