package unnamed;

import androidx.compose.material3.MaterialTheme;

/** MaterialTheme's colours and typography in effect. */
public final class Theme {
    /** The colour scheme as a composition local read. */
    public static final ValueHolder LOCAL_COLORS = composer -> new AppColors(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
    /** The typography as a composition local read. */
    public static final ValueHolder LOCAL_TYPOGRAPHY = composer -> new TypeScale(MaterialTheme.INSTANCE.getTypography(composer, 0));

    private Theme() {
    }

    public static AppColors palette(Composer composer) {
        return new AppColors(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
    }

    public static TypeScale typeScale(Composer composer) {
        return new TypeScale(MaterialTheme.INSTANCE.getTypography(composer, 0));
    }
}
