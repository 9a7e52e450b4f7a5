package unnamed;

/** A string resource read inside its own replace group. */
public final class UiUtils {
    private UiUtils() {
    }

    public static String groupString(UiComposer group, int key, int id, UiComposer composer, boolean isNode) {
        group.startReplaceGroup(key);
        String text = StringResources.get(id, composer);
        group.end(isNode);
        return text;
    }
}
