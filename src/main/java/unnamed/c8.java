package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts f8.b (the default cursor handle) with the arguments of its last run. */
public final class c8 implements ComposableFunction {
    public final xd1 modifier;
    public final int changed;
    public final int defaults;

    public c8(xd1 modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        f8.b(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
