/*
 * Dispatches on a tag to one of three handlers, which read the four untyped fields differently.
 * Tag 0 cancels the job stored in the holder and waits for it before launching a new block for
 * each value, so at most one child runs at a time. Tag 1 starts an input session when the value is
 * true and focus is active, and stops it in every other case. Any other tag counts press, hover
 * and focus interactions and sets the indication node's flags, invalidating the node only when a
 * flag changes.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TaggedCoroutine(val holder: Any?, val scope: Any?, val third: Any?, val fourth: Any?, val tag: Byte) : TaggedFunction {
    override suspend fun invoke(value: Any?): Any? {
        when (tag.toInt()) {
            0 -> {
                // Cancel and await the previous child before launching the next one
                val stateRef = holder as StateRef
                val prev = stateRef.value as Job?
                if (prev != null) {
                    prev.cancel(ScopedCancellation("Child of the scoped flow was cancelled", 0.toByte()))
                    // Joining after the cancel means the old child has finished before the new one
                    // launches, so the two never overlap.
                    prev.join()
                }
                // The new job is stored so the next value cancels exactly this one.
                stateRef.value = CoroutineBuilders.launch(
                    scope as CoroutineScope,
                    null,
                    LatestBlock(third as LatestFlow, fourth as TaggedFunction, value, null),
                    1
                )
            }
            1 -> {
                val writeable = value as Boolean
                val controller = third as FieldController
                val focus = holder as InputFocus

                if (writeable && focus.isActive()) {
                    InputSessions.start(
                        scope as InputService,
                        focus,
                        controller.currentValue(),
                        fourth as InputHandler,
                        controller.offsetMapper
                    )
                } else {
                    InputSessions.stop(focus)
                }
            }
            else -> {
                val interaction = value as Interaction

                val focusCount = third as IntHolder
                // The fields are taken out of order here: holder counts presses, scope counts
                // hovers and third counts focus.
                val hoverCount = scope as IntHolder
                val pressCount = holder as IntHolder

                // Each counter goes up on a start event and down on its end or cancel event, so
                // overlapping starts stay active until the same number of ends arrive. A
                // PressInteraction.Cancel counts as the end of a press.
                if (interaction is PressInteraction.Press) pressCount.value++
                else if (interaction is PressInteraction.Cancel) pressCount.value--
                else if (interaction is PressInteraction.Release) pressCount.value--
                else if (interaction is HoverInteraction.Enter) hoverCount.value++
                else if (interaction is HoverInteraction.Exit) hoverCount.value--
                else if (interaction is FocusInteraction.Focus) focusCount.value++
                else if (interaction is FocusInteraction.Unfocus) focusCount.value--

                val pressed = pressCount.value > 0
                // Two Press events followed by one Release leave pressCount at 1, so pressed stays
                // true.
                val hovered = hoverCount.value > 0
                val focused = focusCount.value > 0
                val node = fourth as IndicationNode

                var changed = false
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    changed = true
                }
                if (node.isHovered != hovered) {
                    node.isHovered = hovered
                    changed = true
                }
                if (node.isFocused != focused) {
                    node.isFocused = focused
                    changed = true
                }

                // A second Press while already pressed flips no flag and so causes no
                // invalidation.
                if (changed) Invalidator.invalidate(node)
            }
        }
        // Every tag returns Unit.
        return Unit
    }
}
