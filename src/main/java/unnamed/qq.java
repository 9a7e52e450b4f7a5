package unnamed;

/** A string resource read inside its own replace group: i(composer, key, id, composer, isNode). */
public final class qq {
    private qq() {
    }

    public static String i(s10 group, int key, int id, s10 composer, boolean isNode) {
        group.X(key);
        String text = o23.a(id, composer);
        group.p(isNode);
        return text;
    }
}
