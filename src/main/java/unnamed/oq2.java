package unnamed;

/** The typography local under its obfuscated name: a. */
public final class oq2 {
    public static final ValueHolder a = TypographyKt.LOCAL_TYPOGRAPHY;

    private oq2() {
    }
}
