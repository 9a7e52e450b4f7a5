package unnamed;

import androidx.compose.material3.MaterialTheme;

/** The typography in effect (MaterialTheme.typography) as a composition local read. */
public final class TypographyKt {
    public static final ValueHolder LOCAL_TYPOGRAPHY = composer -> new TypeScale(MaterialTheme.INSTANCE.getTypography(composer, 0));

    private TypographyKt() {
    }
}
