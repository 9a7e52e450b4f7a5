package unnamed;

import kotlin.jvm.functions.Function0;

/** rememberSaveable(inputs, init) for a project init function. */
public final class SaveableValues {
    private SaveableValues() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return SaveableState.remember(inputs, init::invoke, composer, changed);
    }
}
