package unnamed;

/**
 * {@link SuspendLambda} under its obfuscated names: o creates a fresh instance, q is invokeSuspend.
 * Continuations and scopes from kotlinx reach o as g40 and r50.
 */
public abstract class hg2 extends SuspendLambda implements g40 {
    protected hg2(int arity, g40 completion) {
        super(arity, completion);
    }

    public abstract g40 o(g40 completion, Object value);

    public abstract Object q(Object result);

    @Override
    public final kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return o(g40.of(completion), r50.of(value));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return q(result);
    }
}
