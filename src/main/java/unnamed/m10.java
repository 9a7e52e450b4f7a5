package unnamed;

/** The empty slot marker of the obfuscated composer calls (s10.M() gives it for Composer.Empty). */
public final class m10 {
    public static final lj3 a = new lj3();

    private m10() {
    }
}
