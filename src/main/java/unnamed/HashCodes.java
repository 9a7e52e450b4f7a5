package unnamed;

/** Hash code arithmetic as data classes compute their hashCode. */
public final class HashCodes {
    private HashCodes() {
    }

    /** A data class's hash step: (hash + value's hash) * multiplier. */
    public static int combineHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
