package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text's trim and isBlank. */
public final class TextChecks {
    private TextChecks() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
