package unnamed;

import android.text.Layout;

import androidx.compose.ui.text.android.LayoutCompat_androidKt;

/** Compose's layout helpers under the copies' name. */
public abstract class LayoutUtils {
    /** The line of an offset; upstream takes the previous line at a line break. */
    public static int getLineForOffset(Layout layout, int offset, boolean upstream) {
        return LayoutCompat_androidKt.getLineForOffset(layout, offset, upstream);
    }
}
