/*
 * Wraps a Compose Snapshot; of and real convert between wrapper and snapshot, each passing null
 * through, so callers can round-trip a missing snapshot.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;

/** A Compose snapshot, and its read observer as a Callback. */
public final class SnapshotHandle {
    public final Snapshot real;

    private SnapshotHandle(Snapshot real) {
        this.real = real;
    }

    static SnapshotHandle of(Snapshot snapshot) {
        return snapshot == null ? null : new SnapshotHandle(snapshot);
    }

    static Snapshot real(SnapshotHandle snapshot) {
        return snapshot == null ? null : snapshot.real;
    }

    @SuppressWarnings("unchecked")
    public Callback getReadObserver() {
        Function1<Object, ?> observer = real.getReadObserver();
        // Null stays null; otherwise the method reference adapts the Kotlin observer to Callback.
        return observer == null ? null : observer::invoke;
    }
}
