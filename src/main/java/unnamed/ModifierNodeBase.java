package unnamed;

/** Compose's Modifier.Node as the library copies read it: attached, parent in the chain, kind sets. */
public abstract class ModifierNodeBase {
    public boolean attached;
    public ModifierNodeBase parent;
    public int kindSet;
    public int aggregateChildKindSet;
}
