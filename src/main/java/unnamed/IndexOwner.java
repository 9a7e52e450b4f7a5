package unnamed;

/** Owner of selectable, removable indices; IndexCallbackAdapter forwards to it. */
public interface IndexOwner {
    void onSelected(int index);

    void onRemoved(int index);

    static void notifySelected(IndexOwner owner, int index) {
        owner.onSelected(index);
    }

    static void notifyRemoved(IndexOwner owner, int index) {
        owner.onRemoved(index);
    }
}
