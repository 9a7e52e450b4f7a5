package unnamed;

/** ProtoTag under another copy's name. */
public final class s03 extends ProtoTag {
    public s03(int tag) {
        super(tag);
    }
}
