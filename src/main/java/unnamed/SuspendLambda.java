package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda as the project writes it: Kotlin's SuspendLambda (so kotlinx launch and LaunchedEffect
 * start and resume it as their own), with create taking the completion first and invokeSuspend public.
 */
public abstract class SuspendLambda extends SuspendLambdaBase {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** A fresh instance for one run, its receiver value. */
    public abstract Continuation<Object> create(Continuation<Object> completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create((Continuation<Object>) completion, value);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
