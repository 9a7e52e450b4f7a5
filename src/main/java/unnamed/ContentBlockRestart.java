/*
 * Captures every argument of one ScaffoldLayout call so the same call can be run again later.
 * invoke ignores the changed value it is given and reuses the stored one.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts UiHelpersKt.ScaffoldLayout with the arguments of its last run. */
public final class ContentBlockRestart implements ComposableFunction {
    public final int fabPosition;
    public final ComposableFunction topBar;
    public final ComposableLambda content;
    public final ComposableFunction snackbarHost;
    public final ComposableFunction floatingActionButton;
    public final WindowInsetsRef contentWindowInsets;
    public final ComposableFunction bottomBar;
    /**
     * The caller's original changed flags; invoke ORs in bit 0 and passes the result through
     * updateChangedFlags before the call.
     */
    public final int changed;

    public ContentBlockRestart(int fabPosition, ComposableFunction topBar, ComposableLambda content,
            ComposableFunction snackbarHost, ComposableFunction floatingActionButton, WindowInsetsRef contentWindowInsets,
            ComposableFunction bottomBar, int changed) {
        this.fabPosition = fabPosition;
        this.topBar = topBar;
        this.content = content;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.contentWindowInsets = contentWindowInsets;
        this.bottomBar = bottomBar;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer argument must be the project Composer bridge, since a raw Compose composer
        // fails the cast. The second argument is never read.
        UiHelpersKt.ScaffoldLayout(fabPosition, topBar, content, snackbarHost, floatingActionButton, contentWindowInsets,
                bottomBar, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
