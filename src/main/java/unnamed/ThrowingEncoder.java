/*
 * Shared ObjectEncoder whose encode call always throws, while its static block builds a field
 * descriptor once when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingEncoder implements ObjectEncoder {

    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // The descriptor is built from the inside out: ProtoTag(1) gets FieldAnnotation, then each
        // index from 2 through 7 is applied around it with FieldAnnotation again. The result of
        // finish is not kept.
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
                DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
                DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
                DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    // Encoding is not supported; always throws.
    @Override
    public final void encode(Object value, Object context) {
        // DescriptorBuilder.unsupported builds the thrown exception from value, and context is not
        // used.
        throw DescriptorBuilder.unsupported(value);
    }
}
