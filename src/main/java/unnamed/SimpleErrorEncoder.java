/*
 * encode never returns normally: it throws what DescriptorBuilder.unsupported builds for the
 * value. Loading the class finishes a descriptor chained from ProtoTag 1, indices 2 and 3 and
 * three FieldAnnotation wrappers.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class SimpleErrorEncoder implements ObjectEncoder {
    public static final SimpleErrorEncoder INSTANCE = new SimpleErrorEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw DescriptorBuilder.unsupported(value);
    }

    static {
        Class first = FieldAnnotation.class;
        Class second = FieldAnnotation.class;
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(second, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(first, new ProtoTag(1)), 2)), 3)));
    }
}
