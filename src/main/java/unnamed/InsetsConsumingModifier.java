package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;

/** consumeWindowInsets(padding): children do not pad again for insets the padding covers. */
public final class InsetsConsumingModifier extends Modifier {
    public InsetsConsumingModifier(PaddingValues padding) {
        super(WindowInsetsPaddingKt.consumeWindowInsets(androidx.compose.ui.Modifier.Companion, padding));
    }
}
