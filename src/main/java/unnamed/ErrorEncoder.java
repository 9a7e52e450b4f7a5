package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder that rejects every value.
 */
public final class ErrorEncoder implements ObjectEncoder {

    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Never writes to the context. Every call throws the error built from the value.
        throw DescriptorBuilder.unsupported(value);
    }

    static {
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
				DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, new ProtoTag(1)), 2)), 3)));
    }
}
