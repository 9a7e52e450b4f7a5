package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument (suspend) lambda, d(argument, continuation); see {@link SuspendLambda}. */
public interface to0 extends Function2<Object, Object, Object> {
    Object d(Object argument, Object continuation);

    @Override
    default Object invoke(Object argument, Object continuation) {
        return d(argument, continuation instanceof kotlin.coroutines.Continuation ? ResumeHandle.of(continuation) : continuation);
    }
}
