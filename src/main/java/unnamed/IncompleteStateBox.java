package unnamed;

/** A boxed incomplete job state (kotlinx's IncompleteStateBox is package-private). */
public final class IncompleteStateBox {
    public final Object state;

    public IncompleteStateBox(Object state) {
        this.state = state;
    }
}
