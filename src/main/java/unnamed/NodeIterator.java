/*
 * Iterates a chain of ListNode objects from a start node through an end node, in either link
 * direction. As a MapListener it is told about removed nodes and moves its cursor and end, so
 * iteration carries on without them.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends MapListener implements Iterator {

    public final byte direction;
    public ListNode last;
    /**
     * Holds the node that next() returns, and null means iteration has finished.
     */
    public ListNode cursor;


    /**
     * Walks from start through end inclusive, stepping via next when direction is 0 and via prev
     * otherwise.
     */
    public NodeIterator(ListNode start, ListNode end, byte direction) {

        this.direction = direction;
        this.last = end;
        this.cursor = start;
    }


    @Override
    public final void onNodeRemoved(ListNode node) {
        ListNode end = last;


        // When the removed node is both the cursor and the end, clearing all three stops the
        // checks below from matching and ends iteration.
        if (end == node && node == cursor) {
            cursor = null;
            end = null;
            last = null;
        }


        // A removed end moves one step back toward the start. For example, in a forward walk over
        // A, B, C where C is removed, last becomes B.
        if (end == node) {
            switch (direction) {
                case 0:
                    end = end.prev;
                    break;
                default:
                    end = end.next;
                    break;
            }

            last = end;
        }


        if (cursor == node) {
            // step reads the removed node's own link field to find the node that follows it.
            this.cursor = (cursor == end || end == null) ? null : step(cursor);
        }
    }


    public final ListNode step(ListNode node) {
        switch (direction) {
            case 0:
                return node.next;
            default:
                return node.prev;
        }
    }


    @Override
    public final boolean hasNext() {
        return this.cursor != null;
    }


    @Override
    public final Object next() {
        ListNode current = this.cursor;

        // After last is returned the cursor becomes null, so hasNext reports false. For example, a
        // walk from A to C yields A, B, C and then stops.
        this.cursor = (current == last || last == null) ? null : step(current);
        return current;
    }
}
