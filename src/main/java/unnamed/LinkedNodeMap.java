/*
 * Keeps key-value nodes in a doubly linked list between head and tail, and finds a key by scanning
 * the list in order with equals. Each call to iterator registers the new iterator in a weak-keyed
 * listener map. remove tells every registered listener about the node before unlinking it, so live
 * iterators can step past it. Equality walks both maps pairwise in list order, so the same entries
 * held in a different order compare unequal, while the hash sums entry hashes and does not depend
 * on order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedNodeMap implements Iterable {

    public ListNode head;

    public ListNode tail;

    /**
     * Weak keys let iterators that are no longer referenced drop out of this map without being
     * unregistered.
     */
    public final WeakHashMap<MapListener, Boolean> listeners = new WeakHashMap<>();

    public int size = 0;

    public ListNode findNode(Object key) {
        ListNode node = head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Returns the removed node's value, or null when no key matches, in which case size and links
     * are left as they were; the removed node's own links are cleared at the end.
     */
    public Object remove(Object key) {
        ListNode removed = findNode(key);
        if (removed == null)
            return null;

        size--;

        // Live iterators must learn about the removal before the links change.
        if (!listeners.isEmpty()) {
            Set<MapListener> keys = listeners.keySet();
            for (MapListener listener : keys) {
                listener.onNodeRemoved(removed);
            }
        }

        ListNode prev = removed.prev;
        ListNode next = removed.next;

        if (prev != null)
            prev.next = next;
        else
            head = next;

        // Removing the only node takes both branches that fall back to the list ends, so head and
        // tail both become null.
        if (removed.next != null)
            removed.next.prev = prev;
        else
            tail = prev;

        removed.next = null;
        removed.prev = null;

        return removed.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LinkedNodeMap))
            return false;
        LinkedNodeMap that = (LinkedNodeMap) other;
        if (size != that.size)
            return false;

        Iterator entries = iterator();
        Iterator otherEntries = that.iterator();
        while (entries.hasNext() && otherEntries.hasNext()) {
            Map.Entry entry = (Map.Entry) (entries.next());
            Object otherEntry = otherEntries.next();
            if (!(entry == null ? otherEntry == null : entry.equals(otherEntry))) {
                return false;
            }
        }
        return !(entries.hasNext() || otherEntries.hasNext());
    }

    @Override
    public final int hashCode() {
        // Sums the entry hashes, so the result is the same for any order of entries even though
        // equals compares in order.
        int hash = 0;
        Iterator iterator = iterator();
        while (iterator.hasNext())
            hash += iterator.next().hashCode();
        return hash;
    }

    @Override
    public final Iterator iterator() {
        NodeIterator iterator = new NodeIterator(head, tail, (byte) 0);
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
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
