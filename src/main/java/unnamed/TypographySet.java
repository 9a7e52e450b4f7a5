package unnamed;

import androidx.compose.material3.Typography;

/** The material3 typography in effect as the runner composables read it: titles and body text. */
public final class TypographySet extends TypeScale {
    public final TextStyleSpec titleStyle;
    public final TextStyleSpec bodyStyle;

    public TypographySet(Typography real) {
        super(real);
        titleStyle = titleLarge;
        bodyStyle = bodyMedium;
    }
}
