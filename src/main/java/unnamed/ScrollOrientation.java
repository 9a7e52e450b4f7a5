package unnamed;

/** Compose's Orientation, in its order. */
public enum ScrollOrientation {
    Vertical,
    Horizontal
}
