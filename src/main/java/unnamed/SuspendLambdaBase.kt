@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation

/**
 * Kotlin's SuspendLambda for {@link SuspendLambda}, which redeclares invokeSuspend with the project's
 * signature (on the JVM the same method); every subclass implements it, so this body never runs.
 */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = throw AbstractMethodError()
}
