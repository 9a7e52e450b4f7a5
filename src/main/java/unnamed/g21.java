package unnamed;

/** The weight modifier under its obfuscated name. */
public final class g21 extends WeightSpec {
    public g21(float weight, boolean fill) {
        super(weight, fill);
    }
}
