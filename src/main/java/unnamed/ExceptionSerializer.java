/*
 * Exposes one shared encoder. Loading the class assigns INSTANCE first and then runs the static
 * block, so the descriptor is built once per class load. In that block each withAnnotation layer
 * is wrapped by withIndex, numbered 2 up to 7 from the inside out.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * This encoder never encodes: encode always throws the value from DescriptorBuilder.unsupported.
 */
public final class ExceptionSerializer implements ObjectEncoder {
   public static final ExceptionSerializer INSTANCE = new ExceptionSerializer();

   static {
      // Registers FieldAnnotation annotations nested seven levels deep, with
      // ProtoTag(1) innermost.
      DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, 
            new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // context is not read; the exception comes from DescriptorBuilder.unsupported for the value
      // being encoded and is thrown here.
      throw DescriptorBuilder.unsupported(value);
   }
}
