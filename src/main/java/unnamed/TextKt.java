package unnamed;

/** material3 Text with the project's font types; the same parameters and defaults mask as {@link bl2#b}. */
public final class TextKt {
    private TextKt() {
    }

    public static void text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, FontWeightSpec fontWeight,
            FontFamilySpec fontFamily, long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        bl2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
