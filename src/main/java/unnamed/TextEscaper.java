package unnamed;

import androidx.core.text.BidiFormatter;

/** Server text put into a localized string keeps its own direction (BidiFormatter). */
public final class TextEscaper {
    private TextEscaper() {
    }

    public static String escape(String text) {
        return BidiFormatter.getInstance().unicodeWrap(text);
    }
}
