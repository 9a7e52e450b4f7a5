/*
 * Runs a SuspendBlock as a two-argument suspend lambda. invoke makes a fresh instance for the
 * given completion and calls its invokeSuspend. The first pass starts the block with this instance
 * as its completion and passes COROUTINE_SUSPENDED through. When the block finishes it resumes
 * this instance, which then only rethrows a failure and ends with Unit.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendBlockLambda(
    val block: SuspendBlock,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val coroutineScope = scope as CoroutineScope?
        val completion = continuation as Continuation<Any?>?
        return (create(completion, coroutineScope) as SuspendBlockLambda).invokeSuspend(unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // Kind 0 stays 0 and any other kind becomes 1; started is not copied, so each run starts
        // the block afresh.
        return when (kind.toInt()) {
            0 -> SuspendBlockLambda(block, completion, 0)
            else -> SuspendBlockLambda(block, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            started = true
            if (block.invoke(this) === suspended) {
                outcome = suspended
            }
        }
        return outcome
    }
}
