package unnamed;

/** Main dispatcher loader (obfuscated name): a is the installed tr0, null when there is none. */
public abstract class j91 {
    public static tr0 a;
}
