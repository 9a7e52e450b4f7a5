package unnamed;

/** A rectangle's edges (Compose's Rect as the copies read it). */
public class Bounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
