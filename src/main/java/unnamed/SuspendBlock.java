package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda written as a state machine (create, invokeSuspend, label): {@link SuspendLambda}.
 * A block overrides one create: Kotlin blocks the one taking a Continuation, Java blocks the one taking a
 * {@link ResumeHandle} (the completion wrapped by ResumeHandle.of).
 */
public abstract class SuspendBlock extends SuspendLambda implements ResumeHandle {
    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return create(ResumeHandle.of(completion), value);
    }

    public ResumeHandle create(ResumeHandle completion, Object value) {
        return (ResumeHandle) create((Continuation<Object>) completion, value);
    }

    /** Runs the block without a receiver, as a Kotlin suspend lambda's invoke(completion) does. */
    @SuppressWarnings("unchecked")
    public Object invoke(Object completion) {
        return ((SuspendLambda) create((Continuation<Object>) completion, (Object) null)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
