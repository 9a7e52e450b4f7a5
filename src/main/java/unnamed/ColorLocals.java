package unnamed;

import androidx.compose.material3.MaterialTheme;

/** MaterialTheme's colour scheme as a composition local read. */
public final class ColorLocals {
    public static final ValueHolder current = composer -> new ColorSet(MaterialTheme.INSTANCE.getColorScheme(composer, 0));

    private ColorLocals() {
    }
}
