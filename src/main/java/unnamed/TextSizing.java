package unnamed;

import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

/** Compose's size of a one-line default text in a style (packed IntSize: width high, height low 32 bits). */
public final class TextSizing {
    private TextSizing() {
    }

    public static long computeDefaultSize(TextStyle style, Density density, FontFamily.Resolver fontResolver) {
        return TextFieldDelegateKt.computeSizeForDefaultText(style, density, fontResolver, 1);
    }
}
