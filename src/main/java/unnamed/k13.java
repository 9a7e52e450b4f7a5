package unnamed;

import cz.dalnotor.trasch.R;

/** The search field's static slots under an obfuscated name: c the label, d the leading icon. */
public final class k13 {
    public static final ComposableLambda c = new ComposableLambda(-1311204478, false, (ComposableFunction) (composer, changed) -> text(R.string.admin_search, composer, changed));
    public static final ComposableLambda d = new ComposableLambda(-1049412607, false, (ComposableFunction) (composer, changed) -> text(R.string.admin_search_icon, composer, changed));

    private k13() {
    }

    private static Object text(int id, Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            bl2.b(StringResources.get(id, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
