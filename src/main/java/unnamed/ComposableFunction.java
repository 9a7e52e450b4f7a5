package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function; as a composable it takes (composer, changed). Real Compose must only call a
 * composable one through {@link ComposableLambda}, which hands it the project {@link Composer}.
 */
public interface ComposableFunction extends Function2<Object, Object, Object> {
}
