package unnamed;

import kotlin.jvm.functions.Function0;

/** A function without arguments under its obfuscated name. */
public interface do0 extends Function0<Object> {
}
