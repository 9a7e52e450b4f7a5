package unnamed;

public final class StateRestoreAction implements Callback {

    public final int slot;

    public StateRestoreAction(FlightVoiceRecorder recorder, int slot) {
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object obj) {
        TaskState state = (TaskState) obj;
        // The snapshot and observer are read before q13.b; q13.e then receives all three.
        ta2 snapshot = q13.a();
        Callback observer = snapshot != null ? snapshot.e() : null;
        ta2 previous = q13.b(snapshot);
        q13.e(snapshot, previous, observer);
        // A null state throws only after the snapshot calls.
        state.getClass();
        return yq2.a;
    }
}
