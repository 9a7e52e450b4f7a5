package unnamed;

/** A text field's scroller position (Compose's TextFieldScrollerPosition): update brings the cursor into view. */
public abstract class ScrollerPosition {
    public Offset offset;

    public abstract void update(ScrollOrientation orientation, Bounds cursorRect, int containerSize, int textFieldSize);

    /** The scroll offset, a float state. */
    public abstract static class Offset {
        public abstract float currentValue();
    }
}
