package unnamed;

import androidx.compose.material3.MaterialTheme;

/** MaterialTheme under its obfuscated name: e the colour scheme, f the typography. */
public final class jg3 {
    private jg3() {
    }

    public static ly e(s10 composer) {
        return new AppColors(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
    }

    public static mq2 f(s10 composer) {
        return new TypeScale(MaterialTheme.INSTANCE.getTypography(composer, 0));
    }
}
