/*
 * Wraps a scaffold slot in a Box, and box also serves callers that pass one parameter. invoke
 * either runs box with no parameter or skips the group, using the same changed-mask test as the
 * other slots. box emits one layout node with a top-start measure policy, the current composition
 * locals, the compound key and an empty materialized modifier. It then runs the content inside
 * that node and closes it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * A scaffold slot's content: the slot inside a Box (kind 5 top bar, 4 snackbar, 3 floating action
 * button, 2 bottom bar).
 */
public final class SlotLambda implements ComposableFunction {
    public final ComposableFunction slot;
    public final byte kind;

    public SlotLambda(ComposableFunction slot, byte kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            box(composer, slot, null);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Box(Modifier) { content() }, or content(parameter) when a parameter is given. */
    @SuppressWarnings("unchecked")
    static void box(Composer composer, Object content, Object parameter) {
        // The false argument means the box does not pass its minimum constraints on to its
        // children.
        Object policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The composer's compound key is a long here; Long.hashCode folds it into the int the key
        // setter takes.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE);
        // startReusableNode must come before the create-or-reuse choice, and end(true) below
        // closes the node group it opens.
        composer.startReusableNode();
        // While inserting, a new node is created; otherwise the node already in the slot table is
        // reused.
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        // The four properties are set after the node exists and before the content runs, so the
        // children compose inside a configured node.
        Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, policy);
        Updater.set(composer, NodeSetters.SET_LOCALS, locals);
        Updater.setKey(composer, keyHash, NodeSetters.SET_KEY);
        Updater.set(composer, NodeSetters.SET_MODIFIER, modifier);
        // With no parameter, content must be a Function2 taking composer and changed; otherwise it
        // must be a Function3, or the cast throws ClassCastException.
        if (parameter == null) {
            ((Function2<Object, Object, Object>) content).invoke(composer, 0);
        } else {
            ((Function3<Object, Object, Object, Object>) content).invoke(parameter, composer, 0);
        }
        composer.end(true);
    }
}
