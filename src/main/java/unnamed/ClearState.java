package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Buttons and dismissals of the map screen's overlays. Kind 27 opens the alert list, 29 toggles the
 * legend; 21, 26 and 28 close the legend, the alert list and the alert picker; 22 to 25 clear the
 * selected notice, route marker, place and alert.
 */
public final class ClearState implements Function0 {
    public final MutableState state;
    public final byte kind;

    public ClearState(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 27:
                state.setValue(Boolean.TRUE);
                break;
            case 29:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 21:
            case 26:
            case 28:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
