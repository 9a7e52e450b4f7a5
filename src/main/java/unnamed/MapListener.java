package unnamed;

/** Told by LinkedNodeMap before a node is unlinked. */
public abstract class MapListener {
    public abstract void onNodeRemoved(ListNode node);
}
