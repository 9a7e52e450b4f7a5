package unnamed;

/** A pair (kotlin.Pair under its obfuscated name): J first, K second. */
public final class ao1 {
    public final Object J;
    public final Object K;

    public ao1(Object first, Object second) {
        this.J = first;
        this.K = second;
    }
}
