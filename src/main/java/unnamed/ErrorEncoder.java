package unnamed;

/**
 * Encoder that rejects every value.
 */
public final class ErrorEncoder implements Encoder {

    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Never writes to the context. Every call throws the error built from the value.
        throw EncodingUtils.encodingError(value);
    }

    static {
        EncodingUtils.register(EncodingUtils.annotate(FieldProperty.class, EncodingUtils.withIndex(EncodingUtils.annotate(FieldProperty.class,
				EncodingUtils.withIndex(EncodingUtils.annotate(FieldProperty.class, new TaggedValue(1)), 2)), 3)));
    }
}
