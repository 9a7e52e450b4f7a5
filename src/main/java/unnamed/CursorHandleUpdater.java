/*
 * Keeps the arguments of CursorHandle's last run so that a restart of its scope can call it again
 * with them.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts CursorHandles.CursorHandle with the arguments of its last run. */
public final class CursorHandleUpdater implements ComposableFunction {
    public final OffsetProvider state;
    public final Modifier modifier;
    public final long value;
    public final int changed;

    public CursorHandleUpdater(OffsetProvider state, Modifier modifier, long value, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 of changed marks a restart, so CursorHandle keeps the stored value instead
        // of its default unless the composer reports the defaults invalid.
        CursorHandles.CursorHandle(state, modifier, value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
