/*
 * A Firebase ObjectEncoder singleton that cannot encode anything: its static initializer builds an
 * eight-level nested field descriptor, and encode always throws the exception
 * DescriptorBuilder.unsupported creates for the given value. It has the same shape as the
 * shallower encoders in this package, only with more layers.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class DeepChainedEncoder implements ObjectEncoder
{

    /**
     * Created when the class loads, before the static block below runs its descriptor build.
     */
    public static final DeepChainedEncoder INSTANCE = new DeepChainedEncoder();

    static {
        Class<FieldAnnotation> firstKey = FieldAnnotation.class;
        Class<FieldAnnotation> secondKey = FieldAnnotation.class;
        Class<FieldAnnotation> thirdKey = FieldAnnotation.class;
        Class<FieldAnnotation> fourthKey = FieldAnnotation.class;
        Class<FieldAnnotation> fifthKey = FieldAnnotation.class;
        Class<FieldAnnotation> sixthKey = FieldAnnotation.class;
        Class<FieldAnnotation> seventhKey = FieldAnnotation.class;
        // Nested inside out: firstKey with index 1 is innermost, and the outermost FieldAnnotation wraps
        // index 8. All locals refer to the same class, so their order changes nothing.
        DescriptorBuilder.finish(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(seventhKey, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(sixthKey, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(fifthKey, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(fourthKey, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(thirdKey, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(secondKey, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(firstKey, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        // Throws for every value, including null, so no real encoding can go through this encoder.
        throw DescriptorBuilder.unsupported(value);
    }
}
