package unnamed;

public final class ShallowChainedEncoder implements Encoder
{

    public static final ShallowChainedEncoder INSTANCE = new ShallowChainedEncoder();

    static {
        Class<FieldAnnotation> annotationType = FieldAnnotation.class;
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(annotationType, new IndexedEntry(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        throw DescriptorBuilder.unsupported(value);
    }
}
