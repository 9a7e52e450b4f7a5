/*
 * Insets backed by a material3 MutableWindowInsets; both the constructor and setInsets pass the
 * given insets through unwrap before handing them on.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.internal.MutableWindowInsets;

/** Insets whose value can be replaced, material3's MutableWindowInsets. */
public final class MutableInsets extends WindowInsetsRef {
    public MutableInsets(WindowInsets initial) {
        super(new MutableWindowInsets(unwrap(initial)));
    }

    public void setInsets(WindowInsets insets) {
        ((MutableWindowInsets) real).setInsets(unwrap(insets));
    }
}
