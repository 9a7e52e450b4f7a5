package unnamed;

import androidx.compose.material3.Typography;

/** The typography in effect under its obfuscated name (f headlineSmall, g titleLarge, h titleMedium, k bodyMedium, l bodySmall, n labelMedium). */
public class mq2 {
    public final Typography real;
    public final TextStyleSpec f;
    public final TextStyleSpec g;
    public final TextStyleSpec h;
    public final TextStyleSpec k;
    public final TextStyleSpec l;
    public final TextStyleSpec n;

    public mq2(Typography real) {
        this.real = real;
        f = new TextStyleSpec(real.getHeadlineSmall());
        g = new TextStyleSpec(real.getTitleLarge());
        h = new TextStyleSpec(real.getTitleMedium());
        k = new TextStyleSpec(real.getBodyMedium());
        l = new TextStyleSpec(real.getBodySmall());
        n = new TextStyleSpec(real.getLabelMedium());
    }
}
