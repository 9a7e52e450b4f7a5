/*
 * One shared composable lambda, created when the class loads, that shows the admin_clear string as
 * default-styled Text.
 */
package unnamed;

import cz.dalnotor.trasch.R;

/** A dismiss button's content: the cross glyph. */
public final class DismissIcon {
    public static final ComposableLambda CONTENT = new ComposableLambda(-1820434817, false, (ComposableFunction) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Every style argument is left at its default; the last masks mark them as defaults.
            TextKt.Text(StringResources.get(R.string.admin_clear, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    });

    private DismissIcon() {
    }
}
