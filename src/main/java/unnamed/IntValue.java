package unnamed;

/** A boxed int (Constants.DEFAULT holds 0). */
public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
