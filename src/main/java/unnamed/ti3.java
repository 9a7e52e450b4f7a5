package unnamed;

/** {@link ResultChecks} under its obfuscated name. */
public final class ti3 {
    private ti3() {
    }

    public static void c(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
