/*
 * A one-step suspend block: invoke builds a fresh copy through create, so each run starts with
 * started false, and the first invokeSuspend call hands itself to ThumbController.schedule as the
 * continuation. A later resume only rethrows a failure and returns Unit.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes delayMillis and the owner's controller state to ThumbController.schedule, then completes
 * with Unit once that finishes.
 */
class DelayedEmitContinuation(
    @JvmField val owner: ScrollbarNode?,
    @JvmField val delayMillis: Int,
    continuation: Continuation<Any?>?,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var started: Boolean = false

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val handle = scope as CoroutineScope?
        return (create(completion as Continuation<Any?>?, handle) as DelayedEmitContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return DelayedEmitContinuation(owner, delayMillis, continuation)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        if (started) {
            if (started) {
                ResultChecks.throwOnFailure(result)
                return unit
            }
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(result)
        val controller = owner!!.controller
        // Set before scheduling so that when schedule resumes this continuation, invokeSuspend
        // takes the completion branch instead of scheduling again.
        started = true
        val outcome = ThumbController.schedule(controller.state, delayMillis, this)
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        // COROUTINE_SUSPENDED is passed up so the caller waits for the resume; any other outcome
        // means schedule finished at once.
        if (outcome === suspended) {
            return suspended
        }
        return unit
    }
}
