package unnamed;

import kotlin.text.StringsKt;

/** Kotlin text functions under their obfuscated names: i indexOf, k isBlank, q trim. */
public final class rd2 {
    private rd2() {
    }

    public static int i(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean k(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence q(CharSequence text) {
        return TextHelpers.trimmed(text);
    }
}
