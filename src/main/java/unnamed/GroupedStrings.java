package unnamed;

/** A string resource read inside its own replace group: get(group, key, id, composer, isNode). */
public final class GroupedStrings {
    private GroupedStrings() {
    }

    public static String get(Composer group, int key, int id, Composer composer, boolean isNode) {
        group.startReplaceGroup(key);
        String text = StringResources.get(id, composer);
        group.end(isNode);
        return text;
    }
}
