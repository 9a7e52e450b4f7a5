package unnamed;

/** ProtoTag under another copy's name. */
public final class IndexedEntry extends ProtoTag {
    public IndexedEntry(int tag) {
        super(tag);
    }
}
