/*
 * Callback that, given a TaskState, switches the current thread's snapshot to a non-observable one
 * and at once restores it with its read observer. It then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class StateRestoreAction implements Callback {

    public final int slot;

    public StateRestoreAction(FlightVoiceRecorder recorder, int slot) {
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object value) {
        TaskState state = (TaskState) value;
        // The snapshot and observer are read before makeCurrentNonObservable; restoreNonObservable
        // then receives all three.
        SnapshotHandle snapshot = NonObservableSnapshots.getCurrentThreadSnapshot();
        // With no current snapshot, the observer passed on is null.
        Callback observer = snapshot != null ? snapshot.getReadObserver() : null;
        SnapshotHandle nonObservable = NonObservableSnapshots.makeCurrentNonObservable(snapshot);
        NonObservableSnapshots.restoreNonObservable(snapshot, nonObservable, observer);
        // Throws NullPointerException if value was null.
        state.getClass();
        return UnitValue.INSTANCE;
    }
}
