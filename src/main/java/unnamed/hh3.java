package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;

/** Compose's text handle popup under its obfuscated name: a shows content at the handle's position. */
public final class hh3 {
    private hh3() {
    }

    @SuppressWarnings("unchecked")
    public static void a(pj1 position, Alignment referencePoint, k00 content, s10 composer, int changed) {
        AndroidSelectionHandles_androidKt.HandlePopup(position, referencePoint, (Function2) content, Composer.real(composer), changed);
    }
}
