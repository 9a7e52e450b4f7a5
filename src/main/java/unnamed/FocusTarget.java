package unnamed;

/** Compose's FocusTargetNode as the library copies use it. */
public abstract class FocusTarget {
    public boolean attached;
    public ModifierNodeBase node;

    public abstract void invalidateFocus();

    public abstract FocusStateValue focusState();

    public static Object resolveState(Object target) {
        throw new UnsupportedOperationException("library copy: the real library does this");
    }
}
