/*
 * Encoder whose encode always throws the exception that DescriptorBuilder.unsupported builds for
 * the value. Class initialisation also builds and finishes a descriptor from ProtoTag 1, indices 2
 * and 3 and three FieldAnnotation layers.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class PlainErrorEncoder implements ObjectEncoder {
    public static final PlainErrorEncoder INSTANCE = new PlainErrorEncoder();

    @Override
    public final void encode(Object value, Object out) {
        throw DescriptorBuilder.unsupported(value);
    }

    static {
        Class first = FieldAnnotation.class;
        Class second = FieldAnnotation.class;
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(second, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(first, new ProtoTag(1)), 2)), 3)));
    }
}
