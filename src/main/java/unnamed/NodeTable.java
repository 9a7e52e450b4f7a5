package unnamed;

import java.util.Iterator;

/** The group table NodeChildren views: five ints a group, changes counted in modCount. */
public abstract class NodeTable {
    public int[] groups;
    public int modCount;

    public abstract void checkGroup(int group);

    /** The groups from start (inclusive) to end (exclusive), as NodeChildren. */
    public abstract Iterator iterator(int start, int end);
}
