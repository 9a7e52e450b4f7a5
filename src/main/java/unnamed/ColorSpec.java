package unnamed;

/** A colour set of 21 colours and a flag, as a colour scheme local's default is made. */
public final class ColorSpec {
    /** A colour set of 21 colours and a flag (DefaultValueProvider 13's local default). */
    public static Object create(long color0, long color1, long color2, long color3, long color4, long color5,
            long color6, long color7, long color8, long color9, long color10, long color11, long color12,
            long color13, long color14, long color15, long color16, long color17, long color18, long color19,
            long color20, int flags) {
        return LibraryCopiesKt.libraryOnly();
    }

    private ColorSpec() {
    }
}
