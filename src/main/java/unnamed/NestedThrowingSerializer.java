/*
 * Holds one shared encoder. Class loading assigns INSTANCE and then builds the descriptor, with
 * withIndex levels 2 and 3 around the innermost tag.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose encode always throws; registers FieldAnnotation nested three levels around
 * ProtoTag(1).
 */
public final class NestedThrowingSerializer implements ObjectEncoder {
   public static final NestedThrowingSerializer INSTANCE = new NestedThrowingSerializer();

   static {
      DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            new ProtoTag(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object data, Object target) {
      // target is ignored and nothing is written before the throw.
      throw DescriptorBuilder.unsupported(data);
   }
}
