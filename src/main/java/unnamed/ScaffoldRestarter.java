/*
 * Holds every argument of one UiHelpersKt.Scaffold call so that the call can be replayed later
 * with exactly the same inputs. invoke ignores the changed value it is handed. It reuses the
 * stored one with bit 0 set, passed through Compose's updateChangedFlags, so the replay runs as a
 * forced restart. defaults is passed on untouched, so the same parameters fall back to their
 * defaults again. The composer argument is cast to the project's Composer, so callers must hand
 * over that wrapper.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts UiHelpersKt.Scaffold with the arguments of its last run. */
public final class ScaffoldRestarter implements ComposableFunction {
    public final Modifier modifier;
    public final ComposableFunction topBar;
    public final ComposableFunction bottomBar;
    public final ComposableFunction snackbarHost;
    public final ComposableFunction floatingActionButton;
    public final int fabPosition;
    public final long containerColor;
    public final long contentColor;
    public final WindowInsetsRef contentWindowInsets;
    public final ComposableLambda content;
    /**
     * The changed bitmask of the run being replayed; invoke only ever adds bit 0 to it.
     */
    public final int changed;
    /**
     * Which parameters took their default values in the replayed run.
     */
    public final int defaults;

    public ScaffoldRestarter(Modifier modifier, ComposableFunction topBar, ComposableFunction bottomBar,
            ComposableFunction snackbarHost, ComposableFunction floatingActionButton, int fabPosition, long containerColor,
            long contentColor, WindowInsetsRef contentWindowInsets, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.fabPosition = fabPosition;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentWindowInsets = contentWindowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The caller's second argument is dropped in favour of the stored flags, because those
        // describe the arguments actually kept here.
        UiHelpersKt.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor,
                contentColor, contentWindowInsets, content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
