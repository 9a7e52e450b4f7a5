/*
 * Holds one shared empty SnapshotTable, created when the class loads.
 */
package unnamed;

public abstract class EmptySnapshotTables {
    public static final SnapshotTable EMPTY = new SnapshotTable();
}
