/*
 * Acts as an ObjectEncoder that accepts no values. Loading the class runs DescriptorBuilder.finish
 * on a FieldAnnotation carrying ProtoTag(1). INSTANCE is the shared object.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class SingleFieldEncoder implements ObjectEncoder {

    public static final SingleFieldEncoder INSTANCE = new SingleFieldEncoder();

    static {
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, new ProtoTag(1)));
    }

    /**
     * encode never returns normally; it always throws what DescriptorBuilder.unsupported builds.
     */
    @Override          
    public final void encode(Object value, Object context) {
        throw DescriptorBuilder.unsupported(value);
    }
}
