package unnamed;

/** Kotlin string templates as compiled: concatenation of the parts. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
