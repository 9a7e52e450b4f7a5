package unnamed;

/**
 * Same pattern as the shorter chained encoders, but with eight FieldAnnotation entries, indices 1
 * to 8. Encoding always throws.
 */
public final class DeepChainedEncoder implements Encoder
{

    public static final DeepChainedEncoder INSTANCE = new DeepChainedEncoder();

    static {
        // Nested inside out: the entry with index 1 is innermost, and the outermost FieldAnnotation
        // wraps index 8.
        DescriptorBuilder.finish(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, new IndexedEntry(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        throw DescriptorBuilder.unsupported(value);
    }
}
