package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Calls a suspend function from a hand-written state machine whose [continuation] is resumed with
 * the result: the result at once, or COROUTINE_SUSPENDED.
 */
@Suppress("UNCHECKED_CAST")
fun <T> suspendCall(continuation: Any, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)
