package unnamed;

import androidx.compose.foundation.layout.AndroidWindowInsets;

/** One type of the window's insets (system bars, display cutout), as the platform reports them. */
public final class AndroidInsets extends WindowInsetsRef {
    public AndroidInsets(AndroidWindowInsets real) {
        super(real);
    }
}
