package unnamed;

/** A string resource read inside its own replace group: get(group, key, id, composer, isNode). */
public final class GroupedStrings {
    private GroupedStrings() {
    }

    public static String get(s10 group, int key, int id, s10 composer, boolean isNode) {
        group.X(key);
        String text = o23.a(id, composer);
        group.p(isNode);
        return text;
    }
}
