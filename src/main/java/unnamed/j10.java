package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode under its obfuscated name: g its companion (the node constructor and setters' owner). */
public final class j10 {
    public static final ComposeUiNode.Companion g = ComposeUiNode.Companion;

    private j10() {
    }
}
