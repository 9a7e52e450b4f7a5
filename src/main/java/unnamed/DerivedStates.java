package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/** derivedStateOf: a state computed from the states calculation reads. */
public final class DerivedStates {
    private DerivedStates() {
    }

    public static State of(Producer calculation) {
        return new MutableValue<>(SnapshotStateKt.derivedStateOf(calculation));
    }
}
