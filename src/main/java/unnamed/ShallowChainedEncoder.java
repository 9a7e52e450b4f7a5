/*
 * A Firebase ObjectEncoder singleton whose class load builds a two-level descriptor, ProtoTag 1
 * wrapped with index 2 and FieldAnnotation, and whose encode always throws
 * DescriptorBuilder.unsupported for the value.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ShallowChainedEncoder implements ObjectEncoder
{

    public static final ShallowChainedEncoder INSTANCE = new ShallowChainedEncoder();

    static {
        Class<FieldAnnotation> annotationType = FieldAnnotation.class;
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(annotationType, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        throw DescriptorBuilder.unsupported(value);
    }
}
