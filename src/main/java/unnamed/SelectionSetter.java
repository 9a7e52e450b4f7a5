package unnamed;

/** Selects a place, notice or route marker (selected) and clears the two other selections. */
public final class SelectionSetter implements Callback {
    public final MutableStateFlow selected;
    public final MutableStateFlow other;
    public final MutableStateFlow third;
    public final byte kind;

    public SelectionSetter(MutableStateFlow selected, MutableStateFlow other, MutableStateFlow third, byte kind) {
        this.selected = selected;
        this.other = other;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        selected.setValue(value);
        other.setValue(null);
        third.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
