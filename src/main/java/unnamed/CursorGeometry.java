package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

/** The cursor rectangle a text field scrolls to, worked out by the placement scope (a Density). */
public final class CursorGeometry {
    private CursorGeometry() {
    }

    public static Bounds cursorRect(PlacementContext context, int cursorOffset, TextTransform transform, TextLayoutResult layout, boolean rtl, int width) {
        return context.cursorRect(cursorOffset, transform, layout, rtl, width);
    }
}
