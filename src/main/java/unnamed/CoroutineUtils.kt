@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.invokeOnCompletion

internal val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")
internal val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")
internal val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")
internal val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")
internal val SEALED = Symbol("SEALED")
internal val EMPTY_FALSE = EmptyJobState(false)
internal val EMPTY_TRUE = EmptyJobState(true)

/** Adds [suppressed] to [cause]; on SDK levels below 19 this goes through reflection. */
public fun addSuppressedException(cause: Throwable, suppressed: Throwable) {
  // Throwable.addSuppressed rejects self-suppression with an exception, so that case is skipped.
  if (cause !== suppressed) {
    val sdk = sdkInt
    // An unknown SDK level is treated like 19 or later.
    if (sdk == null || sdk >= 19) {
      cause.addSuppressed(suppressed)
      return
    }
    // If the reflected method is unavailable, suppressed is dropped.
    MethodCache.addSuppressed?.invoke(cause, suppressed)
  }
}

internal fun unwrapState(state: Any?): Any? = if (state is IncompleteStateBox) state.state else state

/**
 * Runs [block] with a time limit of [timeMillis] and returns `null` instead of throwing
 * when the limit is hit. A non-positive limit returns `null` right away.
 */
public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            // Kept outside the lambda so the catch can compare it with the exception's coroutine.
            coroutine = timeoutCoroutine
            val handle = timeoutCoroutine.uCont.context.delay
                .invokeOnTimeout(timeoutCoroutine.time, timeoutCoroutine, timeoutCoroutine.context)
            // The timer is disposed once the coroutine completes, so a finished block gets no late
            // timeout.
            timeoutCoroutine.invokeOnCompletion(true, DisposeOnCompletion(handle))
            timeoutCoroutine.startUndispatched(false, timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // only the timeout of this call is turned into null
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}
