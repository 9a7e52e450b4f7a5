package unnamed;

import kotlin.jvm.functions.Function0;

/** A function without arguments, handed on to real code as the Function0 it is (an onClick, onDismissRequest). */
public interface Producer extends Function0<Object> {
}
