package unnamed;

/** Base of index callbacks: told when an index is selected or removed. */
public abstract class IndexCallbackBase {
    public IndexCallbackBase(Object owner, byte kind) {
    }

    public abstract void onIndexSelected(int index);

    public abstract void onIndexRemoved(int index);
}
