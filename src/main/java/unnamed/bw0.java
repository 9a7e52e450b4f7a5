package unnamed;

/** Precondition failures under an obfuscated name: b throws IllegalStateException (library copy in StandingsUtils). */
public final class bw0 {
    private bw0() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
