/*
 * Wraps a compose SnapshotStateObserver once, at construction, in the nested Observer, whose
 * observeReads passes the scope, the change callback and the block straight through. Reads made
 * inside block are recorded for scope, and onValueChangedForScope is called with that scope when
 * one of them changes.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The compose view's snapshot observer (OwnerSnapshotObserver), and the snapshot state observer it runs. */
public final class ViewSnapshotObserver {
    public final Observer observer;

    public ViewSnapshotObserver(SnapshotStateObserver observer) {
        this.observer = new Observer(observer);
    }

    /** Compose's SnapshotStateObserver. */
    public static final class Observer {
        public final SnapshotStateObserver real;

        Observer(SnapshotStateObserver real) {
            this.real = real;
        }

        @SuppressWarnings("unchecked")
        public void observeReads(Object scope, Function1 onValueChangedForScope, Function0 block) {
            real.observeReads(scope, onValueChangedForScope, block);
        }
    }
}
