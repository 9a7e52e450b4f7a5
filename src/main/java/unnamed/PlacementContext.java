package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

/**
 * A placement scope (Compose's Placeable.PlacementScope, also a Density) as ApplyFunction places with it;
 * placingRelative is set while placeRelative places (the scope mirrors in RTL then).
 */
public abstract class PlacementContext {
    public boolean placingRelative;

    public abstract void place(MeasuredItem item, int x, int y);

    /** The cursor's rectangle in the scroller (Compose's Density.getCursorRectInScroller). */
    public abstract Bounds cursorRect(int cursorOffset, TextTransform transform, TextLayoutResult layout, boolean rtl, int width);

    public static void place(PlacementContext context, MeasuredItem item, int x, int y) {
        context.place(item, x, y);
    }

    public static void placeRelative(PlacementContext context, MeasuredItem item, int x, int y) {
        context.place(item, x, y);
    }
}
