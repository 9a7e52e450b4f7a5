package unnamed;

/** ProtoTag under another copy's name. */
public final class SequenceSerializer extends ProtoTag {
    public SequenceSerializer(int tag) {
        super(tag);
    }
}
