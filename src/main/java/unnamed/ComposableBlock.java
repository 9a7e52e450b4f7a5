package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable taking one parameter (parameter, composer, changed); call is invoke. {@link ComposableLambda} is one. */
public interface ComposableBlock extends Function3<Object, Object, Object, Object> {
    default Object call(Object parameter, Object composer, Object changed) {
        return invoke(parameter, composer, changed);
    }
}
