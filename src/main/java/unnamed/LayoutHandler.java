package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;

/** Modifier.onConsumedWindowInsetsChanged: reports the insets consumed by the node's ancestors. */
public final class LayoutHandler extends Modifier {
    @SuppressWarnings("unchecked")
    public LayoutHandler(Callback onConsumed) {
        super(WindowInsetsPaddingKt.onConsumedWindowInsetsChanged(androidx.compose.ui.Modifier.Companion, (kotlin.jvm.functions.Function1) onConsumed));
    }
}
