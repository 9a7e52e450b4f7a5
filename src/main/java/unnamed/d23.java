package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

/** Spacer under its obfuscated name: d(composer, modifier). */
public final class d23 {
    private d23() {
    }

    public static void d(s10 composer, androidx.compose.ui.Modifier modifier) {
        SpacerKt.Spacer(modifier, Composer.real(composer), 0);
    }
}
