package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Doubly linked list of key/value nodes with a linear key search. Every iterator it hands out is
 * registered as a listener so that removals can be reported to it.
 */
public class LinkedNodeMap implements Iterable {

    public ListNode head;

    public ListNode tail;

    /**
     * Weak keys, so an iterator that is no longer reachable drops out of the listener set without
     * being removed explicitly.
     */
    public final WeakHashMap<MapListener, Boolean> listeners = new WeakHashMap<>();

    public int size = 0;

    /**
     * Linear scan from the head that returns the first node whose key equals the argument, or
     * null. Keys of stored nodes must be non-null, because equals is called on them.
     */
    public ListNode findNode(Object key) {
        ListNode node = head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Returns null both when the key is absent and when the stored value is null.
     */
    public Object remove(Object key) {
        ListNode rem = findNode(key);
        if (rem == null)
            return null;

        size--;

        // Live iterators must learn about the removal before the links change.
        if (!listeners.isEmpty()) {
            Set<MapListener> keys = listeners.keySet();
            for (MapListener it : keys) {
                it.onNodeRemoved(rem);
            }
        }

        ListNode prev = rem.prev;
        ListNode next = rem.next;

        if (prev != null)
            prev.next = next;
        else
            head = next;

        if (rem.next != null)
            rem.next.prev = prev;
        else
            tail = prev;

        // Cleared links mean that a detached node leads nowhere if something still holds it.
        rem.next = null;
        rem.prev = null;

        return rem.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof LinkedNodeMap))
            return false;
        LinkedNodeMap m = (LinkedNodeMap) o;
        // The size check lets maps of different lengths fail before any iteration. Entries are
        // then compared pairwise in list order, so order matters.
        if (size != m.size)
            return false;

        Iterator i = iterator();
        Iterator j = m.iterator();
        while (i.hasNext() && j.hasNext()) {
            Map.Entry e = (Map.Entry) (i.next());
            Object v = j.next();
            if (!(e == null ? v == null : e.equals(v))) {
                return false;
            }
        }
        return !(i.hasNext() || j.hasNext());
    }

    @Override
    public final int hashCode() {
        // Sum of element hashes. Maps that compare equal have the same elements, so they get the
        // same sum.
        int h = 0;
        Iterator i = iterator();
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    @Override
    public final Iterator iterator() {
        // Each call registers a new listener, including the calls from equals, hashCode and
        // toString.
        NodeIterator iterator = new NodeIterator(head, tail, (byte) 0);
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
        // An empty map prints as "[]". Two entries print as "[a, b]".
        StringBuilder sb = new StringBuilder();
        final Iterator it = this.iterator();
        sb.append("[");
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(entry.toString());

            if (it.hasNext())
                sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
