package unnamed;

import androidx.compose.ui.geometry.SizeKt;

/** A rectangle built from its edges (Compose's Rect(left, top, right, bottom)). */
public final class BoundsRect extends Bounds {
    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Rect.size: the packed Size. */
    public long size() {
        return SizeKt.Size(right - left, bottom - top);
    }

    public boolean isEmpty() {
        return new androidx.compose.ui.geometry.Rect(left, top, right, bottom).isEmpty();
    }
}
