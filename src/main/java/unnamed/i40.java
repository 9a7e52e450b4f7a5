package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl (a suspend function's state machine) under its obfuscated name: q is invokeSuspend. */
public abstract class i40 extends ContinuationImpl implements g40 {
    protected i40(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object q(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return q(result);
    }
}
