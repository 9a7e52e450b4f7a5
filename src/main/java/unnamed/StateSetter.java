package unnamed;

import androidx.compose.runtime.MutableState;

/** A callback that stores what it gets in a state. */
public final class StateSetter implements Callback {
    public final MutableState state;

    public StateSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
