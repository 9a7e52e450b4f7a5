package unnamed;

/** A configuration made once per process by {@link StandingsUtils#getInstance} (library copy; only compiles). */
public final class kl {
    public final byte kind;

    public kl(byte kind) {
        this.kind = kind;
    }
}
