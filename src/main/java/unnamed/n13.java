package unnamed;

/** {@link ModifierMaterializer} under its obfuscated name. */
public final class n13 {
    private n13() {
    }

    public static xd1 d(s10 composer, xd1 modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
