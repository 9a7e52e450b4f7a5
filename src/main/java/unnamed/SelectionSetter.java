package unnamed;

/** Selects a place, notice or route marker (selected) and clears the two other selections. */
public final class SelectionSetter implements Callback {
    public final MutableStateFlow selected;
    public final MutableStateFlow firstOther;
    public final MutableStateFlow secondOther;
    public final byte kind;

    public SelectionSetter(MutableStateFlow selected, MutableStateFlow firstOther, MutableStateFlow secondOther, byte kind) {
        this.selected = selected;
        this.firstOther = firstOther;
        this.secondOther = secondOther;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        selected.setValue(value);
        firstOther.setValue(null);
        secondOther.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
