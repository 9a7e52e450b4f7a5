package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;

/** A Compose snapshot under its obfuscated name; e is its read observer. */
public final class ta2 {
    public final Snapshot real;

    private ta2(Snapshot real) {
        this.real = real;
    }

    static ta2 of(Snapshot snapshot) {
        return snapshot == null ? null : new ta2(snapshot);
    }

    static Snapshot real(ta2 snapshot) {
        return snapshot == null ? null : snapshot.real;
    }

    @SuppressWarnings("unchecked")
    public Callback e() {
        Function1<Object, ?> observer = real.getReadObserver();
        return observer == null ? null : observer::invoke;
    }
}
