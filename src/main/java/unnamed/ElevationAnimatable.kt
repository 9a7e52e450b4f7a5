@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

/** Compose's Animatable under the copies' name (an elevation in ElevationUpdater); elevation is its value as state. */
class ElevationAnimatable(initialValue: Any?, converter: TwoWayConverter<*, *>, visibilityThreshold: Any?) {
    val animatable = Animatable(initialValue, converter as TwoWayConverter<Any?, AnimationVector>, visibilityThreshold)

    /** Its value as state (DpAnimationKt). */
    @JvmField
    val state: MutableState<Any?> = MutableValue(animatable.asState())

    val elevation: State<Dp> get() = animatable.asState() as State<Dp>

    suspend fun snapTo(target: Dp) = animatable.snapTo(target)
}

/** Material3's elevation animation (from one interaction's spec to another's). */
object ElevationAnimations {
    suspend fun animateElevation(controller: ElevationAnimatable, target: Float, from: Interaction?, to: Interaction?) =
        (controller.animatable as Animatable<Dp, *>).animateElevation(Dp(target), from, to)
}

/** The elevations of a component: the hovered one and the focused one. */
interface ElevationSpec {
    val hoveredElevation: Float
    val focusedElevation: Float
}


fun Dp.Companion.isSame(a: Float, b: Float): Boolean = Dp(a) == Dp(b)



/** A press at a packed position. */
fun pressInteraction(pressPosition: Long): Interaction = PressInteraction.Press(Offset(pressPosition))


