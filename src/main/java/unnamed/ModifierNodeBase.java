package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Compose's Modifier.Node as the library copies read it: attached (isAttached), parent in the chain, kind
 * sets, the node itself, its detach and reset callbacks and its coroutine scope.
 */
public abstract class ModifierNodeBase {
    public boolean attached;
    public boolean isAttached;
    public ModifierNodeBase parent;
    public final ModifierNodeBase node = this;
    public int kindSet;
    public int aggregateChildKindSet;

    public void onDetach() {
    }

    public void onReset() {
    }

    public CoroutineScope getCoroutineScope() {
        LibraryCopiesKt.libraryOnly();
        return null;
    }

    public final CoroutineScope coroutineScope() {
        return getCoroutineScope();
    }
}
