/*
 * A Firebase ObjectEncoder singleton that cannot encode anything: loading the class builds a
 * nested field descriptor, and encode always throws the exception that
 * DescriptorBuilder.unsupported makes for the value.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ChainedDescriptorEncoder implements ObjectEncoder
{

    public static final ChainedDescriptorEncoder INSTANCE = new ChainedDescriptorEncoder();

    static {
        Class<FieldAnnotation> firstAnnotation = FieldAnnotation.class;
        Class<FieldAnnotation> secondAnnotation = FieldAnnotation.class;
        Class<FieldAnnotation> thirdAnnotation = FieldAnnotation.class;
        // Nested inside out: ProtoTag 1 is innermost and is wrapped in turn with indices 2, 3 and
        // 4, each layer carrying FieldAnnotation; the finished result is not stored.
        DescriptorBuilder.finish(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(thirdAnnotation, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(secondAnnotation, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(firstAnnotation, new ProtoTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        throw DescriptorBuilder.unsupported(value);
    }
}
