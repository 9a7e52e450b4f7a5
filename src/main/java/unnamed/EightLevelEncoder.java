package unnamed;

/**
 * Rejects every value: encode always throws the error from Encoders.unsupportedValue.
 */
public final class EightLevelEncoder implements Encoder {
    public static final EightLevelEncoder INSTANCE = new EightLevelEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw Encoders.unsupportedValue(value);
    }

    static {
        Class first = Nested.class;
        Class second = Nested.class;
        Class third = Nested.class;
        Class fourth = Nested.class;
        Class fifth = Nested.class;
        Class sixth = Nested.class;
        Class seventh = Nested.class;
        Encoders.finish(Encoders.nest(Nested.class, Encoders.withIndex(Encoders.nest(seventh, Encoders.withIndex(Encoders.nest(sixth, Encoders.withIndex(Encoders.nest(fifth, Encoders.withIndex(Encoders.nest(fourth, Encoders.withIndex(Encoders.nest(third, Encoders.withIndex(Encoders.nest(second, Encoders.withIndex(Encoders.nest(first, new Leaf(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
