package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/** materializeModifier: resolves composed modifiers for the node being emitted. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return Modifier.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
