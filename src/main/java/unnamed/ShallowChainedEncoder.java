package unnamed;

public final class ShallowChainedEncoder implements Encoder
{

    public static final ShallowChainedEncoder INSTANCE = new ShallowChainedEncoder();

    static {
        Class<FieldAnnotation> f = FieldAnnotation.class;
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(f, new IndexedEntry(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2)
    {
        throw DescriptorBuilder.unsupported(obj);
    }
}
