package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspend function of a float: invoke(value, continuation). */
public interface SuspendFloatFunction extends Function2<Object, Object, Object> {
}
