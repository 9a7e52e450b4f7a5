package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The owner's snapshot observer (OwnerSnapshotObserver): a, the snapshot state observer it runs. */
public final class kn1 {
    public final Observer a;

    public kn1(SnapshotStateObserver observer) {
        this.a = new Observer(observer);
    }

    /** Compose's SnapshotStateObserver: c is observeReads. */
    public static final class Observer {
        public final SnapshotStateObserver real;

        Observer(SnapshotStateObserver real) {
            this.real = real;
        }

        @SuppressWarnings("unchecked")
        public void c(Object scope, Function1 onValueChangedForScope, Function0 block) {
            real.observeReads(scope, onValueChangedForScope, block);
        }
    }
}
