package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable lambda with one parameter, compose(parameter, composer, changed); the composer reaches it as the bridge. */
public interface ScopedComposable extends Function3<Object, Object, Object, Object> {
    Object compose(Object parameter, Object composer, Object changed);

    @Override
    default Object invoke(Object parameter, Object composer, Object changed) {
        return compose(parameter, composer instanceof androidx.compose.runtime.Composer ? Composer.of(composer) : composer, changed);
    }
}
