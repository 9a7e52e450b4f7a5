package unnamed;

import androidx.compose.material3.MaterialTheme;

/** The colour scheme in effect and material3's content colour lookup. */
public final class ColorTokens {
    public static final ValueHolder LOCAL_COLORS = composer -> new AppColors(MaterialTheme.INSTANCE.getColorScheme(composer, 0));

    private ColorTokens() {
    }

    /** contentColorFor(color): the colour for content drawn on color. */
    public static long contentColorFor(long color, androidx.compose.runtime.Composer composer) {
        return ComposeBridgesKt.contentColorFor(color, composer);
    }
}
