/*
 * Forms the body of the scaffold's surface: on each run it either lays out the stored slots
 * through UiHelpersKt.ScaffoldLayout or skips the whole group. The two arguments arrive untyped
 * and are cast to the project's Composer and an Integer changed mask. shouldExecute is given bit 0
 * and whether the low two bits differ from 2; when it declines, skipToGroupEnd keeps the
 * composer's group position in step.
 */
package unnamed;

/** The scaffold surface's content: lays out the slots (UiHelpersKt.ScaffoldLayout). */
public final class ScaffoldSurfaceContent implements ComposableFunction {
    public final int fabPosition;
    public final ComposableFunction topBar;
    public final ComposableLambda content;
    public final ComposableFunction snackbarHost;
    public final ComposableFunction floatingActionButton;
    public final MutableInsets safeInsets;
    public final ComposableFunction bottomBar;

    public ScaffoldSurfaceContent(int fabPosition, ComposableFunction topBar, ComposableLambda content,
            ComposableFunction snackbarHost, ComposableFunction floatingActionButton, MutableInsets safeInsets,
            ComposableFunction bottomBar) {
        this.fabPosition = fabPosition;
        this.topBar = topBar;
        this.content = content;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.safeInsets = safeInsets;
        this.bottomBar = bottomBar;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The changed value 0 hands ScaffoldLayout no force bit and no per-parameter change
            // information.
            UiHelpersKt.ScaffoldLayout(fabPosition, topBar, content, snackbarHost, floatingActionButton, safeInsets, bottomBar,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
