package unnamed;

/**
 * Rejects every value. The static block builds a three-level nested descriptor with indices 1 to
 * 3.
 */
public final class PlainErrorEncoder implements Encoder {
    public static final PlainErrorEncoder INSTANCE = new PlainErrorEncoder();

    @Override
    public final void encode(Object value, Object out) {
        throw Encoders.unsupportedValue(value);
    }

    static {
        Class first = Nested.class;
        Class second = Nested.class;
        Encoders.finish(Encoders.nest(Nested.class, Encoders.withIndex(Encoders.nest(second, Encoders.withIndex(Encoders.nest(first, new Leaf(1)), 2)), 3)));
    }
}
