package unnamed;

/** Compose's FocusEventModifierNode; library copies only. */
public interface FocusEventNode {
    void onFocusEvent(FocusStateValue state);
}
