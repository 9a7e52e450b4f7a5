package unnamed;

/** A rectangle built from its edges (Compose's Rect(left, top, right, bottom)). */
public final class BoundsRect extends Bounds {
    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean isEmpty() {
        return new androidx.compose.ui.geometry.Rect(left, top, right, bottom).isEmpty();
    }
}
