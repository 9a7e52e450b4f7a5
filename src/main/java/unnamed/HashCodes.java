package unnamed;

/** A string resource read inside its own replace group; a data class's hash step. */
public final class HashCodes {
    private HashCodes() {
    }

    /** A data class's hash step: (hash + value's hash) * multiplier. */
    public static int combineHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String groupString(Composer group, int key, int id, Composer composer, boolean isNode) {
        group.startReplaceGroup(key);
        String text = StringResources.get(id, composer);
        group.end(isNode);
        return text;
    }
}
