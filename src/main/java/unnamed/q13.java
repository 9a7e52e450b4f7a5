package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;

/** Compose's non-observable snapshot helpers (Snapshot.withoutReadObservation) under their obfuscated name. */
public abstract class q13 {
    public static ta2 a() {
        return ta2.of(Snapshot.Companion.getCurrentThreadSnapshot());
    }

    public static ta2 b(ta2 snapshot) {
        return ta2.of(Snapshot.Companion.makeCurrentNonObservable(ta2.real(snapshot)));
    }

    @SuppressWarnings("unchecked")
    public static void e(ta2 previous, ta2 nonObservable, Callback observer) {
        Snapshot.Companion.restoreNonObservable(ta2.real(previous), ta2.real(nonObservable), (Function1) observer);
    }
}
