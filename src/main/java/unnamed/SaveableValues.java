package unnamed;

/** rememberSaveable(inputs, init) for a project init function. */
public final class SaveableValues {
    private SaveableValues() {
    }

    public static Object rememberSaveable(Object[] inputs, Producer init, Composer composer, int changed) {
        return SaveableState.remember(inputs, init::invoke, composer, changed);
    }
}
