package unnamed;

import androidx.compose.material3.MaterialTheme;

/** MaterialTheme's typography as a composition local read. */
public final class TypographyLocals {
    public static final ValueHolder current = composer -> new TypographySet(MaterialTheme.INSTANCE.getTypography(composer, 0));

    private TypographyLocals() {
    }
}
