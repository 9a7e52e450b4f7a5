package unnamed;

/**
 * Same pattern as the shorter chained encoders, but with eight FieldAnnotation entries, indices 1
 * to 8. Encoding always throws.
 */
public final class DeepChainedEncoder implements Encoder
{

    public static final DeepChainedEncoder INSTANCE = new DeepChainedEncoder();

    static {
        Class<FieldAnnotation> f = FieldAnnotation.class;
        Class<FieldAnnotation> f2 = FieldAnnotation.class;
        Class<FieldAnnotation> f3 = FieldAnnotation.class;
        Class<FieldAnnotation> f4 = FieldAnnotation.class;
        Class<FieldAnnotation> f5 = FieldAnnotation.class;
        Class<FieldAnnotation> f6 = FieldAnnotation.class;
        Class<FieldAnnotation> f7 = FieldAnnotation.class;
        // Nested inside out: f with index 1 is innermost, and the outermost FieldAnnotation wraps
        // index 8. All locals refer to the same class, so their order changes nothing.
        DescriptorBuilder.finish(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f7, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f6, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f5, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f4, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f3, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f2, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f, new IndexedEntry(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object obj, Object obj2)
    {
        throw DescriptorBuilder.unsupported(obj);
    }
}
