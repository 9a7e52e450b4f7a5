package unnamed;

import kotlin.jvm.functions.Function1;

/** An element test (E) -> Boolean. */
public interface ElementPredicate extends Function1 {
}
