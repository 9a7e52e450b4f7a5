package unnamed;

/** A colour set of 21 colours and a flag, as a colour scheme local's default is made. */
public final class ColorSpec {
    /** A colour set of 21 colours and a flag (DefaultValueProvider 13's local default). */
    public static Object create(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10,
            long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, int flags) {
        return LibraryCopiesKt.libraryOnly();
    }

    private ColorSpec() {
    }
}
