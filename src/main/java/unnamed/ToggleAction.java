package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Alert actions: with a point and the picker's flag, opens the alert picker without a position;
 * with an alert and the dismissed id (kind 16), dismisses the alert's banner.
 */
public final class ToggleAction implements Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ToggleAction(MutableState pickedPoint, MutableState pickerVisible) {
        this(pickedPoint, pickerVisible, (byte) 15);
    }

    public ToggleAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 16) {
            ((CountState) second).setCount(((AlertItem) first).id);
        } else {
            ((MutableState) first).setValue(null);
            ((MutableState) second).setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
