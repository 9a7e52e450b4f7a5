package unnamed;

/**
 * Encoder whose descriptor chains four FieldAnnotation entries, indices 1 to 4. Encoding always
 * throws.
 */
public final class ChainedDescriptorEncoder implements Encoder
{

    public static final ChainedDescriptorEncoder INSTANCE = new ChainedDescriptorEncoder();

    static {
        Class<FieldAnnotation> f = FieldAnnotation.class;
        Class<FieldAnnotation> f2 = FieldAnnotation.class;
        Class<FieldAnnotation> f3 = FieldAnnotation.class;
        // Built inside out: index 1 is innermost and each withIndex wraps the previous entry, up
        // to index 4.
        DescriptorBuilder.finish(
                DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f3, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f2, DescriptorBuilder.withIndex(
                DescriptorBuilder.withAnnotation(f, new IndexedEntry(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2)
    {
        throw DescriptorBuilder.unsupported(obj);
    }
}
