package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable lambda with one parameter, c(parameter, composer, changed); the composer reaches it as the bridge. */
public interface uo0 extends Function3<Object, Object, Object, Object> {
    Object c(Object parameter, Object composer, Object changed);

    @Override
    default Object invoke(Object parameter, Object composer, Object changed) {
        return c(parameter, composer instanceof androidx.compose.runtime.Composer ? Composer.of(composer) : composer, changed);
    }
}
