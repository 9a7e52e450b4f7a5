/*
 * Holds the arguments of a RunnerContent call so that it can be run again when its scope
 * recomposes; kind is stored but not read in invoke.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts RunnerComposablesKt.RunnerContent (kind 2) with the arguments of its last run. */
public final class RunnerContentUpdate implements ComposableFunction {
    public final Runner state;
    public final Modifier modifier;
    public final ComposableFunction onNavigate;
    /**
     * The changed flags of the original call, reused for every restart.
     */
    public final int changed;
    public final byte kind;

    public RunnerContentUpdate(Runner state, Modifier modifier, ComposableFunction onNavigate, int changed, byte kind) {
        this.state = state;
        this.modifier = modifier;
        this.onNavigate = onNavigate;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 1 before updateChangedFlags makes the restarted call run its body and not
        // skip.
        RunnerComposablesKt.RunnerContent(state, modifier, onNavigate, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
