package unnamed;

/** Type of {@link m10#a}, the empty slot as s10.M() reports it. */
public final class lj3 {
    lj3() {
    }
}
