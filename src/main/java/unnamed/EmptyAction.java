package unnamed;

/** The map screen's default toggle action: nothing happens. */
public final class EmptyAction implements Supplier {
    public final byte kind;

    public EmptyAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        return kotlin.Unit.INSTANCE;
    }
}
