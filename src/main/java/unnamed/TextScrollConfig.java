package unnamed;

import java.util.function.Supplier;

/** Compose's VerticalScrollLayoutModifier of a text field: cursor, scroller, transformed text and the layout result's source. */
public abstract class TextScrollConfig {
    public int cursorOffset;
    public ScrollerPosition scroller;
    public TextTransform transform;
    public Supplier<Object> layoutProvider;
}
