package unnamed;

import android.text.Layout;

/** A text layout as HorizontalPositionCache reads it (Compose's TextLayout, final there). */
public abstract class TextLayoutWrapper {
    public abstract Layout getLayout();

    public abstract int lineEndOffset(int line);

    public abstract float primaryPosition(int offset, boolean upstream);

    public abstract float secondaryPosition(int offset, boolean upstream);
}
