package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Kotlin's lazy: the factory runs on first use with the owner and holder it was given. */
public final class LazyDelegates {
    private LazyDelegates() {
    }

    public static Lazy create(Object owner, Object holder, ComposableFunction factory) {
        return LazyKt.lazy(() -> factory.invoke(owner, holder));
    }
}
