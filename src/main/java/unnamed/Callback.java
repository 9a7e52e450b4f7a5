package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function, handed on to real code as the Function1 it is. */
public interface Callback extends Function1<Object, Object> {
    default Object get(Object value) {
        return invoke(value);
    }

    /** invoke under java.util.function's name (ApplyFunction implements this one). */
    default Object apply(Object value) {
        return invoke(value);
    }
}
