/*
 * Emits press-related interactions into an EmittingInteractionSource, with kind choosing one of
 * three paths. Kind 0 cancels a job and waits for it, then emits a press and its release. Kind 1
 * runs the owner's optional focus action before emitting a given interaction. Other kinds replace
 * the press held in a state with a new one at pressPosition.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import androidx.compose.foundation.interaction.PressInteraction

class PressInteractionEmitter private constructor(
    private val kind: Byte,
    private val holder: Any,
    private val pressPosition: Long,
    private val sink: Any?,
    private val extra: Any? = null,
) {
    /**
     * The interaction is stored in sink and the source in extra, the reverse of the layout the
     * other constructor uses.
     */
    constructor(owner: FocusableNode, pressPosition: Long, channel: EmittingInteractionSource, message: Interaction) :
        this(1.toByte(), owner, pressPosition, message, channel)

    constructor(holder: Any, pressPosition: Long, sink: EmittingInteractionSource?, kind: Byte) :
        this(kind, holder, pressPosition, sink, null)

    suspend fun run() {
        when (kind) {
            0.toByte() -> {
                val job = holder as Job
                val sender = sink as EmittingInteractionSource
                // Waiting for the job to finish keeps its emissions from interleaving with the
                // press and release below.
                job.cancelAndJoin()
                val item = pressAt(pressPosition)
                val event = releaseOf(item)
                sender.emit(item)
                sender.emit(event)
            }
            1.toByte() -> {
                val owner = holder as FocusableNode
                val channel = extra as EmittingInteractionSource
                val message = sink as Interaction
                val action = owner.focusAction
                if (action != null) {
                    action()
                }
                channel.emit(message)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val current = holder as androidx.compose.runtime.MutableState<PressInteraction.Press?>
                val sender = sink as EmittingInteractionSource?
                val previous = current.value
                // An earlier press gets a cancel emitted, and the state is cleared even when no
                // source is given.
                if (previous != null) {
                    val cancel = cancelOf(previous)
                    if (sender != null) {
                        sender.emit(cancel)
                    }
                    current.value = null
                }
                val item = pressAt(pressPosition)
                if (sender != null) {
                    sender.emit(item)
                }
                current.value = item
            }
        }
    }
}
