/*
 * A static entry that forwards every argument unchanged to the panel state's render, so the panel
 * composes itself.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

/** The composable ComposableWrapper 1 restarts: the panel composes itself. */
public final class PanelRenderer {
    /**
     * Only static use.
     */
    private PanelRenderer() {
    }

    public static void render(PanelState state, PanelColors colors, Object third, Object fourth, AnimationSpec animationSpec,
            Composer composer, int changed) {
        state.render(colors, third, fourth, animationSpec, composer, changed);
    }
}
