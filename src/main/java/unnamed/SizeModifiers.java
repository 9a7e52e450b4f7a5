package unnamed;

import androidx.compose.foundation.layout.SizeKt;

/** Size modifiers: FILL_MAX_WIDTH, FILL_MAX_SIZE. */
public final class SizeModifiers {
    public static final FillModifier FILL_MAX_WIDTH = new FillModifier(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f));
    public static final FillModifier FILL_MAX_SIZE = new FillModifier(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1f));

    private SizeModifiers() {
    }
}
