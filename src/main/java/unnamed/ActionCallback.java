package unnamed;

import kotlin.jvm.functions.Function0;

/** A click or dismiss action without arguments; every {@link Supplier} is one. */
public interface ActionCallback extends Function0<Object> {
}
