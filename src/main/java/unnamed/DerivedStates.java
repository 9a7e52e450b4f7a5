package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/** derivedStateOf: a state computed from the states calculation reads. */
public final class DerivedStates {
    private DerivedStates() {
    }

    public static State of(Function0 calculation) {
        return new MutableValue<>(SnapshotStateKt.derivedStateOf(calculation));
    }
}
