/*
 * Holds one shared composable that StandingsListContent adds when a finished run has participants
 * but none are shown.
 */
package unnamed;

import cz.dalnotor.trasch.R;

/** The admin list's static items: emptyResults, shown when the filters leave nobody. */
public final class StaticContents {
    public static final ComposableLambda emptyResults = new ComposableLambda(-1725466309, false, (ScopedComposable) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless changed masked with 17 equals 16, that is bit 4 set and bit 0
        // clear; otherwise the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextKt.Text(StringResources.get(R.string.admin_no_match, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(Theme.LOCAL_TYPOGRAPHY)).bodyMedium, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    });

    private StaticContents() {
    }
}
