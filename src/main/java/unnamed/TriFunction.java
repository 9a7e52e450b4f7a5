package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable lambda with one parameter: invoke(parameter, composer, changed), the composer as the bridge. */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
