package unnamed;

/** Read counts by object (an open-addressing table: keys, counts, control bytes). */
public final class SnapshotTable {
    public int count;
    public Object[] keys = new Object[0];
    public int[] counts = new int[0];
    public long[] controls = new long[0];
}
