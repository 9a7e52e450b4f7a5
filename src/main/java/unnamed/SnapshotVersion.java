package unnamed;

/** A snapshot as the derived-value cache sees it. */
public interface SnapshotVersion {
    long id();

    int writeCount();

    /** The record of the chain starting at first that this snapshot reads. */
    ChainedValue readable(ChainedValue first);
}
