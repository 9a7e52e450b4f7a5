package unnamed;

import androidx.compose.material3.Typography;

/** The material3 typography in effect, its styles under the project's type. */
public final class TypeScale extends mq2 {
    public final TextStyleSpec displayLarge;
    public final TextStyleSpec titleMedium;
    public final TextStyleSpec bodyMedium;
    public final TextStyleSpec labelMedium;
    public final TextStyleSpec smallText;
    public final TextStyleSpec tinyText;

    public TypeScale(Typography real) {
        super(real);
        displayLarge = new TextStyleSpec(real.getDisplayLarge());
        titleMedium = h;
        bodyMedium = k;
        labelMedium = n;
        smallText = l;
        tinyText = new TextStyleSpec(real.getLabelSmall());
    }
}
