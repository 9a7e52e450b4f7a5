package unnamed;

/**
 * This encoder never encodes: encode always throws the value from SerializerRegistry.unsupported.
 */
public final class ExceptionSerializer implements Encoder {
   public static final ExceptionSerializer INSTANCE = new ExceptionSerializer();

   static {
      // Registers SerializedException annotations nested seven levels deep, with
      // SequenceSerializer(1) innermost.
      SerializerRegistry.register(SerializerRegistry.annotate(SerializedException.class,
            SerializerRegistry.nest(SerializerRegistry.annotate(SerializedException.class, 
            SerializerRegistry.nest(SerializerRegistry.annotate(SerializedException.class, 
            SerializerRegistry.nest(SerializerRegistry.annotate(SerializedException.class, 
            SerializerRegistry.nest(SerializerRegistry.annotate(SerializedException.class, 
            SerializerRegistry.nest(SerializerRegistry.annotate(SerializedException.class, 
            SerializerRegistry.nest(SerializerRegistry.annotate(SerializedException.class, 
            new SequenceSerializer(1)), 2)), 3)), 4)), 5)), 6)), 7)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw SerializerRegistry.unsupported(value);
   }
}
