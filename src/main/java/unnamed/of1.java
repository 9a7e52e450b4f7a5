package unnamed;

/** A value made of one int (Defaults creates of1(0)). */
public final class of1 {
    public final int a;

    public of1(int value) {
        this.a = value;
    }
}
