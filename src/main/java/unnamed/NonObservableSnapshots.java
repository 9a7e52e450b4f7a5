/*
 * Bridges project SnapshotHandle values to Compose's Snapshot companion: each method unwraps
 * handles with SnapshotHandle.real, calls the companion and wraps any snapshot it returns.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;

/** Compose's non-observable snapshot helpers (the pieces of Snapshot.withoutReadObservation). */
public abstract class NonObservableSnapshots {
    public static SnapshotHandle getCurrentThreadSnapshot() {
        return SnapshotHandle.of(Snapshot.Companion.getCurrentThreadSnapshot());
    }

    public static SnapshotHandle makeCurrentNonObservable(SnapshotHandle snapshot) {
        return SnapshotHandle.of(Snapshot.Companion.makeCurrentNonObservable(SnapshotHandle.real(snapshot)));
    }

    /**
     * Takes the snapshot that was current before makeCurrentNonObservable and the one that call
     * returned; the observer is passed on as a raw Function1.
     */
    @SuppressWarnings("unchecked")
    public static void restoreNonObservable(SnapshotHandle previous, SnapshotHandle nonObservable, Callback observer) {
        Snapshot.Companion.restoreNonObservable(SnapshotHandle.real(previous), SnapshotHandle.real(nonObservable), (Function1) observer);
    }
}
