package unnamed;

/** Kotlin's Ref.IntRef under its obfuscated name: a mutable int (J) captured by a loop. */
public final class cz1 {
    public int J;
}
