package unnamed;

/** A layout node's modifier node chain (compose-ui NodeChain); library copies only. */
public abstract class NodeChain {
    public ModifierNodeBase head;
    public ModifierNodeBase tail;
}
