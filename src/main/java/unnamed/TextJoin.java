package unnamed;

/** String building helpers of the Kotlin runtime. */
public final class TextJoin {
    private TextJoin() {
    }

    /** A builder holding prefix, value and suffix. */
    public static StringBuilder surround(String prefix, String suffix, int value) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
