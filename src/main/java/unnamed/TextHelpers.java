package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's trim: the text without leading and trailing whitespace. */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }
}
