@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/* Compose's press interactions and pointer-input pieces as the clickable and pointer copies make them. */

/** A press at a packed position. */
fun pressAt(pressPosition: Long): PressInteraction.Press = PressInteraction.Press(Offset(pressPosition))

/** The cancel of a press the copy holds as nullable. */
fun cancelOf(press: PressInteraction.Press?): PressInteraction.Cancel = PressInteraction.Cancel(press!!)

fun releaseOf(press: PressInteraction.Press?): PressInteraction.Release = PressInteraction.Release(press!!)

/** A focusable node and its optional focus action. */
abstract class FocusableNode {
    @JvmField
    var focusAction: (() -> Unit)? = null
}

/** A failed result (kotlin.Result's failure value) as a continuation is resumed with. */
fun NotifyAction(exception: Throwable): Any = createFailure(exception)
