package unnamed;

/** A recompose scope's tracked instances (androidx MutableObjectIntMap: instance to token), as ApplyFunction scans them. */
public abstract class Table {
    public long[] metadata;
    public Object[] keys;
    public int[] values;

    public abstract void removeValueAt(int index);
}
