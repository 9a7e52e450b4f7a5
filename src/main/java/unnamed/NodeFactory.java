package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory, as composer.createNode takes it. */
public interface NodeFactory extends Function0<Object> {
    /** ComposeUiNode.Companion. */
    Object companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
