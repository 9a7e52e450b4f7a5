package unnamed;

import kotlin.jvm.functions.Function0;

/** A function without arguments; run is invoke. */
public interface Supplier extends Function0<Object> {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
