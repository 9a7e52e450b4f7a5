package unnamed;

public final class ExceptionEncoder implements Encoder {
   public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Always throws the encoding error built from value; nothing is written.
        throw FieldDescriptors.encodingError(value);
    }

    static {
        // Registers a descriptor nesting tags 1 to 4, with tag 1 innermost.
        FieldDescriptors.build(FieldDescriptors.annotate(InternalEncodingApi.class, FieldDescriptors.tag(FieldDescriptors.annotate(InternalEncodingApi.class, FieldDescriptors.tag(FieldDescriptors.annotate(InternalEncodingApi.class, FieldDescriptors.tag(FieldDescriptors.annotate(InternalEncodingApi.class, new ProtoTag(1)), 2)), 3)), 4)));
    }

}
