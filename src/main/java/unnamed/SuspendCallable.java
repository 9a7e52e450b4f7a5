/*
 * Lets Java code implement a Kotlin two-argument function: invoke wraps a real Continuation with
 * ResumeHandle.of before calling call, and passes any other value through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument (suspend) lambda, call(argument, continuation); see {@link SuspendLambda}. */
public interface SuspendCallable extends Function2<Object, Object, Object> {
    Object call(Object argument, Object continuation);

    @Override
    default Object invoke(Object argument, Object continuation) {
        return call(argument, continuation instanceof kotlin.coroutines.Continuation ? ResumeHandle.of(continuation) : continuation);
    }
}
