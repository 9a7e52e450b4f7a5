/*
 * Reads each style from the given Typography once, at construction, and wraps it in a
 * TextStyleSpec. The fields do not follow a different Typography later.
 */
package unnamed;

import androidx.compose.material3.Typography;

/** The material3 typography in effect, its styles under the project's type. */
public class TypeScale {
    public final Typography real;
    public final TextStyleSpec headlineSmall;
    public final TextStyleSpec titleLarge;
    public final TextStyleSpec titleMedium;
    public final TextStyleSpec bodyMedium;
    public final TextStyleSpec bodySmall;
    public final TextStyleSpec labelMedium;
    public final TextStyleSpec displayLarge;
    public final TextStyleSpec smallText;
    public final TextStyleSpec tinyText;

    public TypeScale(Typography real) {
        this.real = real;
        headlineSmall = new TextStyleSpec(real.getHeadlineSmall());
        titleLarge = new TextStyleSpec(real.getTitleLarge());
        titleMedium = new TextStyleSpec(real.getTitleMedium());
        bodyMedium = new TextStyleSpec(real.getBodyMedium());
        bodySmall = new TextStyleSpec(real.getBodySmall());
        labelMedium = new TextStyleSpec(real.getLabelMedium());
        displayLarge = new TextStyleSpec(real.getDisplayLarge());
        // smallText is the same object as bodySmall, not a second wrapper.
        smallText = bodySmall;
        // tinyText comes from labelSmall, which has no field of its own.
        tinyText = new TextStyleSpec(real.getLabelSmall());
    }
}
