/*
 * Acts as a callback that makes one selection exclusive across three states. It stores the given
 * value in selected and then clears the other two.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** Selects a place, notice or route marker (selected) and clears the two other selections. */
public final class SelectionSetter implements Callback {
    public final MutableState selected;
    public final MutableState firstOther;
    public final MutableState secondOther;
    public final byte kind;

    public SelectionSetter(MutableState selected, MutableState firstOther, MutableState secondOther, byte kind) {
        this.selected = selected;
        this.firstOther = firstOther;
        this.secondOther = secondOther;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // A null value is stored as is, which leaves all three selections empty.
        selected.setValue(value);
        firstOther.setValue(null);
        secondOther.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
