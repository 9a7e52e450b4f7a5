/*
 * Holds a single shared encoder. The static block runs after INSTANCE is assigned and builds the
 * descriptor with one withIndex level, 2, over the innermost tag.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose encode always throws; registers FieldAnnotation nested two levels around
 * ProtoTag(1).
 */
public final class ThrowingSerializer implements ObjectEncoder {
   public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

   static {
      DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(
            FieldAnnotation.class,
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(
                  FieldAnnotation.class,
                  new ProtoTag(1)
            ), 2)
      ));
   }

   @Override
   public final void encode(Object value, Object context) {
      // context is ignored and nothing is written before the throw.
      throw DescriptorBuilder.unsupported(value);
   }
}
