package unnamed;

/** Compose's FocusOwner as the library copies use it. */
public abstract class FocusController {
    public FocusTarget root;

    public abstract FocusTarget activeTarget();

    public abstract void resetFocus();
}
