package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

/** Compose's snapshot lock, and the record a snapshot reads. */
public abstract class SnapshotLocks {
    public static final Object lock = SnapshotKt.getLock();

    public static ChainedValue readable(ChainedValue first, SnapshotVersion version) {
        return version.readable(first);
    }
}
