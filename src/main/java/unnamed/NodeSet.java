package unnamed;

/** An androidx.collection MutableScatterSet as the library copies read it: slots and their metadata. */
public abstract class NodeSet {
    public Object[] elements;
    public long[] metadata;

    public abstract boolean contains(Object element);

    public abstract boolean remove(Object element);

    public abstract void clear();
}
