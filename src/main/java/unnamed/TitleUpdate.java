/*
 * Holds the label, modifier and changed flags of one TitleLabel run, so the recompose scope can
 * rerun it later with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts RunnerComposablesKt.TitleLabel (kind 1) with the arguments of its last run. */
public final class TitleUpdate implements ComposableFunction {
    public final byte kind;
    public final int changed;
    public final String label;
    public final Modifier modifier;

    public TitleUpdate(byte kind, int changed, String label, Modifier modifier) {
        this.kind = kind;
        this.changed = changed;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on changed before Compose's updateChangedFlags, as its restart calls do.
        // For example, stored changed 6 is passed as updateChangedFlags(7).
        RunnerComposablesKt.TitleLabel(label, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
