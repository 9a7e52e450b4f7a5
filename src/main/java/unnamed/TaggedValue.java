package unnamed;

/** ProtoTag under another copy's name. */
public final class TaggedValue extends ProtoTag {
    public TaggedValue(int tag) {
        super(tag);
    }
}
