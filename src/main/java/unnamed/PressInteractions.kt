@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.channels.SendChannel

/* Compose's press interactions and pointer-input pieces under the names the clickable and pointer copies give them. */

typealias PressEvent = PressInteraction.Press

typealias ToggleItem = PressInteraction.Press

/** A press at a packed position. */
fun ToggleItem(pressPosition: Long): ToggleItem = PressInteraction.Press(Offset(pressPosition))

typealias ToggleEvent = PressInteraction.Cancel

typealias ReleaseEvent = PressInteraction.Release

/** The cancel of a press the copy holds as nullable. */
fun ToggleEvent(press: ToggleItem?): ToggleEvent = PressInteraction.Cancel(press!!)

fun ReleaseEvent(press: ToggleItem?): ReleaseEvent = PressInteraction.Release(press!!)

typealias EventSink = SendChannel<Interaction>

/** A focusable node and its optional focus action. */
abstract class FocusableNode {
    @JvmField
    var focusAction: (() -> Unit)? = null
}

typealias NotifyEvent = PointerEventTimeoutCancellationException

/** A failed result (kotlin.Result's failure value) as a continuation is resumed with. */
fun NotifyAction(exception: Throwable): Any = createFailure(exception)
