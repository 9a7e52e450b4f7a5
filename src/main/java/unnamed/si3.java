package unnamed;

/** rememberSaveable under its obfuscated name: f(inputs, init). */
public final class si3 {
    private si3() {
    }

    public static Object f(Object[] inputs, do0 init, s10 composer, int changed) {
        return SaveableState.remember(inputs, init::invoke, (Composer) composer, changed);
    }
}
