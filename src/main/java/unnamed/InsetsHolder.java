/*
 * Wraps Compose's per-view WindowInsetsHolder so callers read system bar and display cutout insets
 * as AndroidInsets; each call to current builds a new wrapper.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;

/** The window's insets for the current view (WindowInsetsHolder.current). */
public final class InsetsHolder {
    public final AndroidInsets systemBars;
    public final AndroidInsets displayCutout;

    private InsetsHolder(WindowInsetsHolder real) {
        systemBars = new AndroidInsets(real.getSystemBars());
        displayCutout = new AndroidInsets(real.getDisplayCutout());
    }

    /**
     * Reads the holder through the composer, so it is meant to be called during composition.
     */
    public static InsetsHolder current(androidx.compose.runtime.Composer composer) {
        return new InsetsHolder(WindowInsetsHolder.Companion.current(composer, 0));
    }
}
