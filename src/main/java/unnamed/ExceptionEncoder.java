/*
 * Singleton object encoder whose encode rejects every value by throwing the error that
 * DescriptorBuilder.unsupported builds from it. The static initializer assembles a field
 * descriptor from tag 1 and indices 2 to 4, then discards the finished result.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ExceptionEncoder implements ObjectEncoder {
   public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Always throws the encoding error built from value; nothing is written.
        throw DescriptorBuilder.unsupported(value);
    }

    static {
        DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, new ProtoTag(1)), 2)), 3)), 4)));
    }

}
