package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument lambda under its obfuscated name; the layout node's reconcile step is one. */
public final class s6 implements NodeCheck {
    /** An empty frame callback (withFrameNanos { }). */
    public static final s6 Q = new s6(frameTimeNanos -> kotlin.Unit.INSTANCE);

    private final Function1<Object, ?> real;

    @SuppressWarnings("unchecked")
    s6(Function1<?, ?> real) {
        this.real = (Function1<Object, ?>) real;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        real.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
