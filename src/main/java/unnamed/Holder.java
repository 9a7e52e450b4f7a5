package unnamed;

/**
 * content stays null until a caller assigns it.
 */
public final class Holder {

    public Content content;

    public Holder() {
        this.content = null;
    }

    /** The saved-state entry; its provider is what LifecycleAttacher registers. */
    public Entry entry;

    public static final class Entry {
        public Object provider;
    }
}
