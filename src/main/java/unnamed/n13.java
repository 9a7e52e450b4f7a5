package unnamed;

/** {@link ModifierMaterializer} under its obfuscated name; b is Modifier.composed. */
public final class n13 {
    private n13() {
    }

    public static xd1 d(s10 composer, xd1 modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    @SuppressWarnings("unchecked")
    public static xd1 b(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return Modifier.of(androidx.compose.ui.ComposedModifierKt.composed(modifier,
                androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory));
    }
}
