package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

/** A derived state: its records and how a cached record is resolved in a snapshot. */
public abstract class SnapshotNode implements Observable {
    public ChainedValue firstRecord;
    public SnapshotMutationPolicy policy;

    public abstract ChainedValue resolveRecord(CachedSnapshotEntry record, SnapshotVersion version, boolean forceDependencyReads, SnapshotMutationPolicy policy);
}
