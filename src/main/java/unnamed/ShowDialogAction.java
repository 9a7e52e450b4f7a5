package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Sets a Boolean state to true (kinds 9, 10: finish dispute dialog; 11: stop-tracking dialog). */
public final class ShowDialogAction implements Function0 {
    public final MutableState state;
    public final byte kind;

    public ShowDialogAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
