package unnamed;

/** A card's click: runs the card's dismiss action. */
public final class WrappedClick implements Supplier {
    public final Supplier onDismiss;
    public final byte kind;

    public WrappedClick(Supplier onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object run() {
        onDismiss.run();
        return kotlin.Unit.INSTANCE;
    }
}
