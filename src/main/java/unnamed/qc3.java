package unnamed;

/** Server text put into a localized string under an obfuscated name: d ({@link TextEscaper#escape}). */
public final class qc3 {
    private qc3() {
    }

    public static String d(String text) {
        return TextEscaper.escape(text);
    }
}
