package unnamed

// The library types DelegatingNode (a copy of a Compose node that hands events on to the child node
// under them; the real ui library does that work) names, with only the members it uses.

/** A node found by its traverse key (Compose's TraversableNode; getValue is traverseKey). */
interface KeyedNode {
    fun getValue(): Any?
}

/** Gets the time of the event being delivered. */
interface TimestampReceiver {
    fun setTimestamp(timestamp: Long)
}

/** An event routed to the nodes under its position. */
interface NodeEvent

/** The event's position in the root. */
object EventPositions {
    @JvmStatic
    fun of(event: NodeEvent): Long = libraryOnly()
}

/** Whether a node's bounds contain a position in the root. */
object NodeBounds {
    @JvmStatic
    fun contains(node: ModifierNodeBase, position: Long): Boolean = libraryOnly()
}

/** traverseDescendants: visits the descendant nodes with the same traverse key. */
object NodeTraversal {
    @JvmStatic
    fun forEachDescendant(node: ModifierNodeBase, visitor: NodeVisitor): Unit = libraryOnly()
}

/** The visitor that keeps the first descendant under the event's position in found. */
class NodeVisitor(found: StateRef, node: DelegatingNode, event: NodeEvent, kind: Byte)

object SentinelValue {
    /** The traverse key of the delegating nodes. */
    @JvmField
    val NODE_KEY = Any()
}
