/*
 * Forwards index selection and removal to IndexOwner's static notify methods, passing the owner it
 * was built with.
 */
package unnamed;

public class IndexCallbackAdapter extends IndexCallbackBase {
    public final IndexOwner owner;

    public IndexCallbackAdapter(IndexOwner owner) {
        super(owner, (byte) 8);
        this.owner = owner;
    }

    @Override
    public final void onIndexSelected(int index) {
        IndexOwner.notifySelected(owner, index);
    }

    @Override
    public final void onIndexRemoved(int index) {
        IndexOwner.notifyRemoved(owner, index);
    }
}
