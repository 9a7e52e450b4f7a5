package unnamed;

/** ProtoTag under another copy's name. */
public final class Leaf extends ProtoTag {
    public Leaf(int tag) {
        super(tag);
    }
}
