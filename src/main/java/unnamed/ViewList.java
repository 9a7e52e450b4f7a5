package unnamed;

/** A list of views as LayoutBoundsRefresher reads it: items and size. */
public final class ViewList {
    public Object[] items = new Object[0];
    public int size;
}
