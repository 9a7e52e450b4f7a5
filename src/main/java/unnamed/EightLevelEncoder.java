/*
 * A single shared ObjectEncoder. Its encode builds the unsupported-type EncodingException from the
 * value's class name and throws it. Its static block assembles a descriptor property map when the
 * class loads.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Rejects every value: encode always throws the error from DescriptorBuilder.unsupported.
 */
public final class EightLevelEncoder implements ObjectEncoder {
    public static final EightLevelEncoder INSTANCE = new EightLevelEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Needs a non-null value, because unsupported calls getClass on it; a null value ends in a
        // NullPointerException instead.
        throw DescriptorBuilder.unsupported(value);
    }

    static {
        Class first = FieldAnnotation.class;
        Class second = FieldAnnotation.class;
        Class third = FieldAnnotation.class;
        Class fourth = FieldAnnotation.class;
        Class fifth = FieldAnnotation.class;
        Class sixth = FieldAnnotation.class;
        Class seventh = FieldAnnotation.class;
        // Traced from the inside out, each withIndex drops the map it receives and returns a new
        // tag. The outer withAnnotation therefore maps FieldAnnotation to the tag 8, and finish
        // makes an unmodifiable copy of that one entry.
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(seventh, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(sixth, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(fifth, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(fourth, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(third, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(second, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(first, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
