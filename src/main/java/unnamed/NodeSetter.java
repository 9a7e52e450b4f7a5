package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** One of ComposeUiNode's setters (measure policy, locals, key hash, modifier), applied through {@link Updater}. */
public final class NodeSetter implements Function2<Object, Object, kotlin.Unit> {
    private final Function2<ComposeUiNode, Object, kotlin.Unit> real;

    @SuppressWarnings("unchecked")
    NodeSetter(Function2<ComposeUiNode, ?, kotlin.Unit> real) {
        this.real = (Function2<ComposeUiNode, Object, kotlin.Unit>) real;
    }

    @Override
    public kotlin.Unit invoke(Object node, Object value) {
        return real.invoke((ComposeUiNode) node, value);
    }
}
