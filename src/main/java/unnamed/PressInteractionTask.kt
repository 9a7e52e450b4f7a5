/*
 * Sends one press-related interaction to the owner's notifier as a restartable coroutine step.
 * invoke makes a fresh copy through create and runs it with Unit. On its first run the step
 * rethrows a failed result, picks the event by kind and sends it with itself as continuation. When
 * send suspends, the step returns the suspension marker, and a later resume only rethrows a
 * failure.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PressInteractionTask(
    @JvmField val owner: ClickableNodeRef?,
    @JvmField val item: PressInteraction.Press?,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var started: Boolean = false

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val handle = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        return (create(continuation, handle) as PressInteractionTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // Kinds outside 0 to 2 are normalised to 3, which sends a PressInteraction.Release.
        val nextKind: Byte = when (kind.toInt()) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 3
        }
        // The copy shares owner and item but starts with started false, so each invoke runs the
        // send afresh.
        return PressInteractionTask(owner, item, continuation, nextKind)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        if (started) {
            if (started) {
                ResultChecks.throwOnFailure(result)
            } else {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val notifier = owner!!.notifier
            // With no notifier nothing is sent, and the step finishes at once with Unit.
            if (notifier != null) {
                // Kind 2 sends the item itself; the other kinds wrap it in an event.
                val event: Any? = when (kind.toInt()) {
                    0, 1 -> cancelOf(item)
                    2 -> item
                    else -> releaseOf(item)
                }
                // This is set before sending, so resuming after a suspended send ends the step
                // instead of sending again.
                started = true
                if (notifier.send(event, this) === suspended) {
                    outcome = suspended
                }
            }
        }
        return outcome
    }
}
