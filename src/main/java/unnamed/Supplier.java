package unnamed;

import kotlin.jvm.functions.Function0;

/** A function without arguments; run is invoke. */
public interface Supplier extends ActionCallback {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
