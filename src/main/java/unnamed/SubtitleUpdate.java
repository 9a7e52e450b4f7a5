/*
 * Restart callback that holds one DateSubtitle call's arguments, including its defaults mask, and
 * repeats that call with a new composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts RunnerComposablesKt.DateSubtitle with the arguments of its last run. */
public final class SubtitleUpdate implements ComposableFunction {
    public final Race header;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SubtitleUpdate(Race header, Modifier modifier, int changed, int defaults) {
        this.header = header;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The defaults mask passes through unchanged so omitted arguments stay defaulted; only
        // changed gets bit 0 set and is adjusted by updateChangedFlags.
        RunnerComposablesKt.DateSubtitle(header, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return kotlin.Unit.INSTANCE;
    }
}
