/*
 * Stores DefaultCursorHandle's last arguments so a restarted scope can run it again with them.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts CursorHandles.DefaultCursorHandle with the arguments of its last run. */
public final class DefaultCursorHandleUpdater implements ComposableFunction {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public DefaultCursorHandleUpdater(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 of changed passes a restart flag to shouldExecute, and defaults is passed
        // on as it is, so its bit 0 again puts in the default modifier.
        CursorHandles.DefaultCursorHandle(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
