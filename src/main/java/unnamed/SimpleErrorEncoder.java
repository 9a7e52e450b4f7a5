package unnamed;

/**
 * Rejects every value: encode always throws the unsupported-value error.
 */
public final class SimpleErrorEncoder implements Encoder {
    public static final SimpleErrorEncoder INSTANCE = new SimpleErrorEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw Encoders.unsupportedValue(value);
    }

    static {
        Class first = Nested.class;
        Class second = Nested.class;
        Encoders.finish(Encoders.nest(Nested.class, Encoders.withIndex(Encoders.nest(second, Encoders.withIndex(Encoders.nest(first, new Leaf(1)), 2)), 3)));
    }
}
