@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.os.Build
import kotlin.coroutines.Continuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturnIgnoreTimeout

/** The platform's SDK level (CoroutineUtils.addSuppressedException). */
val sdkInt: Int? get() = Build.VERSION.SDK_INT

/**
 * kotlinx's timeout coroutine (private there): withTimeoutOrNull runs its block in it, and the
 * context's delay runs it when the time is up, which cancels it with a TimeoutCancellationException.
 */
class TimeoutCoroutine<U, T : U>(@JvmField val time: Long, uCont: Continuation<U>) :
    ScopeCoroutine<T>(uCont.context, uCont), Runnable {
    override fun run() {
        cancelCoroutine(TimeoutCancellationException(time, context.delay, this))
    }

    fun <R> startUndispatched(alwaysRethrow: Boolean, receiver: R, block: suspend R.() -> T): Any? =
        if (alwaysRethrow) startUndispatchedOrReturn(receiver, block)
        else startUndispatchedOrReturnIgnoreTimeout(receiver, block)
}
