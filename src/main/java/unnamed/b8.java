package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts f8.a (the cursor handle) with the arguments of its last run. */
public final class b8 implements ComposableFunction {
    public final pj1 state;
    public final xd1 modifier;
    public final long value;
    public final int changed;

    public b8(pj1 state, xd1 modifier, long value, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        f8.a(state, modifier, value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
