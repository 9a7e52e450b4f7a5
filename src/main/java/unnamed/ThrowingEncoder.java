package unnamed;

public final class ThrowingEncoder implements vi1 {

    /**
     * Shared instance; the class holds no fields.
     */
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // Runs once when the class loads; the returned value is not kept.
        hh2.q(hh2.k(b13.class,
                hh2.m(hh2.k(b13.class,
                hh2.m(hh2.k(b13.class,
                hh2.m(hh2.k(b13.class, hh2.m(hh2.k(b13.class, hh2.m(hh2.k(b13.class, hh2.m(hh2.k(b13.class, new s03(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    // Encoding is not supported; always throws.
    @Override
    public final void encode(Object writer, Object value) {
        throw hh2.j(writer);
    }
}
