package unnamed;

/** Sets a Boolean state to true (kinds 9, 10: finish dispute dialog; 11: stop-tracking dialog). */
public final class ShowDialogAction implements Producer {
    public final ValueState state;
    public final byte kind;

    public ShowDialogAction(ValueState state, byte kind) {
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
