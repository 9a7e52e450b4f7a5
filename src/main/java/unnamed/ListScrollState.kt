package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A lazy list's scroll state (LazyListState) under the project's type; equal when the real states are. */
open class ListScrollState(@JvmField val real: LazyListState) {
    override fun equals(other: Any?) = other is ListScrollState && other.real == real

    override fun hashCode() = real.hashCode()

    companion object {
        /** LazyListState.scrollToItem(index) for a suspend lambda's body: the result, or COROUTINE_SUSPENDED. */
        @JvmStatic
        fun scrollToItem(state: ListScrollState, index: Int, continuation: Continuation<Any?>): Any? =
            suspend { state.real.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
