@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

/**
 * Passes delayMillis and the owner's controller state to ThumbController.schedule, then completes
 * with Unit once that finishes.
 */
class DelayedEmitContinuation(
    @JvmField val owner: ScrollbarNode?,
    @JvmField val delayMillis: Int,
    continuation: ContinuationRef?,
) : SuspendBlock(2, continuation), Lambda2 {
    @JvmField
    var started: Boolean = false

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val handle = scope as ScopeHandle?
        return (create(completion as ContinuationRef?, handle) as DelayedEmitContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(continuation: ContinuationRef?, value: Any?): ContinuationRef {
        return DelayedEmitContinuation(owner, delayMillis, continuation)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        if (started) {
            if (started) {
                ResultUtil.throwOnFailure(result)
                return unit
            }
            Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtil.throwOnFailure(result)
        val controller = owner!!.controller
        // Set before the call so that a resume only checks for failure and completes.
        started = true
        // owner must be non-null. Any returned value other than suspension is discarded.
        val outcome = ThumbController.schedule(controller.state, delayMillis, this)
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return unit
    }
}
