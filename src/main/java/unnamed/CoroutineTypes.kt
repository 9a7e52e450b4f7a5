package unnamed

/** Kotlin coroutine types under the names the Kotlin files give them. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
typealias LambdaFunction2 = Function2<Any?, Any?, Any?>
typealias Action1 = Function1<Any?, kotlin.Unit>
typealias LambdaFunction3 = Function3<Any?, Any?, Any?, Any?>
