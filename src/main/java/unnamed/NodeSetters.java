/*
 * Holds ComposeUiNode's constructor and setters once, wrapped in project types, so emitting code
 * passes the same objects to Updater on every composition.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's constructor and setters. */
public final class NodeSetters {
    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.INSTANCE;
    /**
     * Each setter is fetched from the companion once, when the class initialises.
     */
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCALS = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_KEY = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    /** ApplyOnDeactivatedNodeAssertion, applied with reconcile. */
    public static final UnitLambda ON_ATTACH = new UnitLambda(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /**
     * Not instantiable; only the static fields are used.
     */
    private NodeSetters() {
    }
}
