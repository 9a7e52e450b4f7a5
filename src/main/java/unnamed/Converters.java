package unnamed;

/** Value converters (SwitchTask 9, a library copy: the conversion is the library's). */
public final class Converters {
    private Converters() {
    }

    public static Object convert(ConversionInput input, DefaultConverter converter) {
        return LibraryCopiesKt.libraryOnly();
    }
}
