package unnamed;

/** The colour scheme local under an obfuscated name: a. */
public final class ColorSpec {
    public static final ValueHolder a = ColorTokens.LOCAL_COLORS;

    private ColorSpec() {
    }
}
