package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;

/** consumeWindowInsets(padding) under its obfuscated name: children do not pad again for insets the padding covers. */
public final class qn1 extends Modifier {
    public qn1(PaddingValues padding) {
        super(WindowInsetsPaddingKt.consumeWindowInsets(androidx.compose.ui.Modifier.Companion, padding));
    }
}
