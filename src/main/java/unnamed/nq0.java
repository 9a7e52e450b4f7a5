package unnamed;

/** Alignment's companion under its obfuscated name: W Start. */
public final class nq0 {
    public static final HorizontalAlignment W = Alignments.START;

    private nq0() {
    }
}
