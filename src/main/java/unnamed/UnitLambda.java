package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument lambda whose result is Unit; the layout node's reconcile step is one. */
public final class UnitLambda implements Function1<Object, kotlin.Unit> {
    /** An empty frame callback (withFrameNanos { }). */
    public static final UnitLambda NO_OP = new UnitLambda(frameTimeNanos -> kotlin.Unit.INSTANCE);

    private final Function1<Object, ?> real;

    @SuppressWarnings("unchecked")
    UnitLambda(Function1<?, ?> real) {
        this.real = (Function1<Object, ?>) real;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        real.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
