package unnamed;

/** Compose's FocusInvalidationManager state as the library copies use it. */
public abstract class FocusInvalidator {
    public NodeSet targetNodes;
    public NodeSet eventNodes;
    public FocusController owner;
    public boolean scheduled;
}
