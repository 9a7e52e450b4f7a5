/*
 * A singleton factory that asks ComposeUiNode's companion for its constructor on every invoke and
 * returns the node that constructor builds.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Constructor: makes the layout node that composer.createNode inserts. */
public final class NodeConstructor implements NodeFactory {
    public static final NodeConstructor INSTANCE = new NodeConstructor();

    private NodeConstructor() {
    }

    @Override
    public Object invoke() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}
