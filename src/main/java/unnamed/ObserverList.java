package unnamed;

/** The DerivedObservers in force: items[0 until count]. */
public final class ObserverList {
    public Object[] items = new Object[0];
    public int count;
}
