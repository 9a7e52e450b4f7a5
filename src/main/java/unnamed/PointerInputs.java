/*
 * Applies Compose's pointerInput to a Compose modifier and wraps the result in the app's Modifier.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Modifier.pointerInput(key, handler). */
public final class PointerInputs {
    private PointerInputs() {
    }

    public static Modifier pointerInput(androidx.compose.ui.Modifier modifier, Object key, PointerInputEventHandler handler) {
        // A new key cancels the running handler and starts it again.
        return Modifier.of(SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler));
    }
}
