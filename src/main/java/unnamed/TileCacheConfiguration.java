package unnamed;

/** The tile cache's configuration, made once per process by {@link StandingsUtils#getInstance} (library copy; only compiles). */
public final class TileCacheConfiguration {
    public final byte kind;

    public TileCacheConfiguration(byte kind) {
        this.kind = kind;
    }
}
