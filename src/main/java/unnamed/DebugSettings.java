package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

/** The system's "show layout bounds" debug setting, read by Compose's own (private) getter. */
public abstract class DebugSettings {
    public static boolean isLayoutBoundsEnabled() {
        Object companion = AndroidComposeView.Companion;
        try {
            return (Boolean) companion.getClass()
                    .getMethod("access$getIsShowingLayoutBounds", companion.getClass())
                    .invoke(null, companion);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
