package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import kotlin.jvm.functions.Function0;

/** rememberSaveable: a remembered value that survives recreation of the activity. */
public final class SaveableState {
    private SaveableState() {
    }

    /** Saves a {@link MutableValue} as its real snapshot state (which the registry can save), other values as they are. */
    private static final Saver<Object, Object> STATE_SAVER = SaverKt.Saver(
            (scope, value) -> value instanceof MutableValue ? ((MutableValue) value).real : value,
            saved -> saved instanceof State ? new MutableValue<>((State) saved) : saved);

    /** rememberSaveable(inputs, init). */
    @SuppressWarnings("unchecked")
    public static Object remember(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, STATE_SAVER, (kotlin.jvm.functions.Function0<Object>) init,
                composer, changed & 0xe | 0x30);
    }

    @SuppressWarnings("unchecked")
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed,
            int defaults) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ?>) saver, null, (Function0<Object>) init,
                composer, changed, defaults);
    }
}
