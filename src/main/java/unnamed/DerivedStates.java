package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** derivedStateOf: a state computed from the states calculation reads. */
public final class DerivedStates {
    private DerivedStates() {
    }

    public static StateValue of(Producer calculation) {
        return new MutableValue<>(SnapshotStateKt.derivedStateOf(calculation));
    }
}
