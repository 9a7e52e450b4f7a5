package unnamed;

/** A field's tag in the encoder copies' descriptors. */
public class ProtoTag {
    public final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }
}
