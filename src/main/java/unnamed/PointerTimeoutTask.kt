/*
 * invoke makes a fresh task with create and runs it as a state machine. label records which delay
 * it suspended in, so each resume continues from there. Once both delays finish, the owner's
 * notify channel, if any, receives the timeout.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Waits durationMillis in total, split into durationMillis - 8 and a final 8 ms. It then offers a
 * PointerEventTimeoutCancellationException to the owner's channel.
 */
class PointerTimeoutTask(
    @JvmField val durationMillis: Long,
    @JvmField val owner: PointerEventHandlerCoroutine?,
    continuation: Continuation<Any?>?,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the start, 1 while suspended in the first delay, 2 in the second; any other value
     * fails as a resume before invoke.
     */
    @JvmField
    var label: Byte = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val handle = scope as CoroutineScope?
        return (create(completion as Continuation<Any?>?, handle) as PointerTimeoutTask).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * A new task copies durationMillis and owner but starts its label at 0, so each invocation
     * runs the whole sequence.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return PointerTimeoutTask(durationMillis, owner, continuation)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                label = 1
                // If delay returns without suspending, the task goes straight on to the final 8
                // ms.
                if (Delays.delay(durationMillis - 8L, this) === suspended) {
                    return suspended
                }
                label = 2
                if (Delays.delay(8L, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                label = 2
                if (Delays.delay(8L, this) === suspended) {
                    return suspended
                }
            }
            2 -> ResultChecks.throwOnFailure(result)
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null notify channel skips the offer, and the task still completes.
        val channel = owner!!.notifyChannel
        if (channel != null) {
            channel.offer(NotifyAction(PointerEventTimeoutCancellationException(durationMillis)))
        }
        return UnitValue.INSTANCE
    }
}
