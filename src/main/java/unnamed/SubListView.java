/*
 * Views backing-list positions from up to to without copying: get adds from to the index, so from
 * 2 and to 5 give size 3 and index 0 reads element 2.
 */
package unnamed;

import java.util.List;

import kotlin.collections.AbstractList;

/** A read-only view of a range of a list. */
public final class SubListView extends AbstractList {
    public final List list;
    public final int from;
    public final int to;

    public SubListView(List list, int from, int to) {
        this.list = list;
        this.from = from;
        this.to = to;
    }

    @Override
    public Object get(int index) {
        return list.get(from + index);
    }

    @Override
    public int getSize() {
        return to - from;
    }
}
