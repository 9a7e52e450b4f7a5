package unnamed;

/**
 * Encoder whose encode always throws; registers SerializedException nested three levels around
 * SequenceSerializer(1).
 */
public final class NestedThrowingSerializer implements Encoder {
   public static final NestedThrowingSerializer INSTANCE = new NestedThrowingSerializer();

   static {
      SerializerRegistry.register(SerializerRegistry.annotate(SerializedException.class, 
            SerializerRegistry.nest(SerializerRegistry.annotate(SerializedException.class, 
            SerializerRegistry.nest(SerializerRegistry.annotate(SerializedException.class, 
            new SequenceSerializer(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object data, Object target) {
      throw SerializerRegistry.unsupported(data);
   }
}
