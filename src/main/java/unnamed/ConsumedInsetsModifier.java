package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;

/** Modifier.onConsumedWindowInsetsChanged: reports the insets consumed by the node's ancestors. */
public final class ConsumedInsetsModifier extends Modifier {
    @SuppressWarnings("unchecked")
    public ConsumedInsetsModifier(Callback onConsumed) {
        super(WindowInsetsPaddingKt.onConsumedWindowInsetsChanged(androidx.compose.ui.Modifier.Companion, (kotlin.jvm.functions.Function1) onConsumed));
    }
}
