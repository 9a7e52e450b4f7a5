/*
 * Holds the search field's label and leading-icon slots as ComposableLambdas with fixed keys. Both
 * draw a string resource through the shared text helper. Because they are static fields, one
 * instance of each serves every search field.
 */
package unnamed;

import cz.dalnotor.trasch.R;

/** The search field's static slots: the label and the leading icon. */
public final class SearchFieldSlots {
    public static final ComposableLambda label = new ComposableLambda(-1311204478, false, (ComposableFunction) (composer, changed) -> text(R.string.admin_search, composer, changed));
    public static final ComposableLambda leadingIcon = new ComposableLambda(-1049412607, false, (ComposableFunction) (composer, changed) -> text(R.string.admin_search_icon, composer, changed));

    private SearchFieldSlots() {
    }

    /**
     * Draws the resource id as a Text unless shouldExecute allows a skip, in which case it jumps
     * to the group end; the result is always Unit.
     */
    private static Object text(int id, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextKt.Text(StringResources.get(id, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
