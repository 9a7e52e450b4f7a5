package unnamed

/* Coroutine and state types under the names the hand-written state machines (the library copies) give them. */

typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
typealias Lambda2 = Function2<Any?, Any?, Any?>
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
typealias SuspendState = SuspensionState
typealias ResultUtil = ResultChecks
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>
