package unnamed;

/**
 * Encoder whose encode always throws; registers SerializedException nested two levels around
 * SequenceSerializer(1).
 */
public final class ThrowingSerializer implements Encoder {
   public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

   static {
      SerializerRegistry.register(SerializerRegistry.annotate(
            SerializedException.class,
            SerializerRegistry.nest(SerializerRegistry.annotate(
                  SerializedException.class,
                  new SequenceSerializer(1)
            ), 2)
      ));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw SerializerRegistry.unsupported(value);
   }
}
