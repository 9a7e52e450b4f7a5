package unnamed;

import androidx.compose.animation.core.AnimationSpec;

/** The panel ComposableWrapper 1 restarts; render composes it (a library composable not in this program). */
public abstract class PanelState {
    public abstract void render(PanelColors colors, Object third, Object fourth, AnimationSpec animationSpec, Composer composer, int changed);
}
