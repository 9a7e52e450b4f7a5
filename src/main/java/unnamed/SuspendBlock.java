package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend lambda written as a state machine (create, invokeSuspend, label): {@link SuspendLambda}. */
public abstract class SuspendBlock extends SuspendLambda {
    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
