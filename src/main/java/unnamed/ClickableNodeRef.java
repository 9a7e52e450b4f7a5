package unnamed;

/** A clickable node as PressInteractionTask reads it: the interaction source it emits presses to. */
public abstract class ClickableNodeRef {
    public EmittingInteractionSource notifier;
}
