/*
 * Moves an ElevationAnimatable to a target elevation when an interaction changes. invoke returns
 * at once when the shown elevation already equals the target, snaps when animated is false, and
 * otherwise runs Material3's animateElevation from a starting interaction to the given one. The
 * two public constructors pick where that starting interaction comes from: inferred from an
 * ElevationSpec, or read from a state holding the last interaction.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * mode picks which argument source holds. 0 means a ElevationSpec and 1 means the last interaction's state.
 */
class ElevationUpdater private constructor(
    private val mode: Byte,
    private val controller: ElevationAnimatable,
    private val targetElevation: Float,
    private val animated: Boolean,
    private val interaction: Interaction,
    private val source: Any
) {
    constructor(
        controller: ElevationAnimatable,
        targetElevation: Float,
        animated: Boolean,
        target: ElevationSpec,
        interaction: Interaction
    ) : this(0, controller, targetElevation, animated, interaction, target)

    constructor(
        controller: ElevationAnimatable,
        targetElevation: Float,
        animated: Boolean,
        interaction: Interaction,
        state: MutableState<Interaction?>
    ) : this(1, controller, targetElevation, animated, interaction, state)

    suspend operator fun invoke() {
        if (mode.toInt() == 0) {
            val spec = source as ElevationSpec
            val elevation = controller.elevation
            val current = elevation.value.value
            // The comparison is between Dp values; in mode 1 this early return also leaves the
            // stored interaction unchanged.
            val sameAsTarget = Dp.isSame(current, targetElevation)
            if (sameAsTarget) return

            if (!animated) {
                controller.snapTo(Dp(targetElevation))
            } else {
                val start = controller.elevation.value.value
                // Pick the starting animation from the elevation currently shown
                val from: Interaction? = when {
                    Dp.isSame(start, 0.0f) -> pressInteraction(0L)
                    Dp.isSame(start, spec.hoveredElevation) -> HoverInteraction.Enter()
                    Dp.isSame(start, spec.focusedElevation) -> FocusInteraction.Focus()
                    else -> null
                }
                ElevationAnimations.animateElevation(controller, targetElevation, from, interaction)
            }
        } else {
            val lastInteraction = source as MutableState<Interaction?>
            val elevation = controller.elevation
            val current = elevation.value.value
            val sameAsTarget = Dp.isSame(current, targetElevation)
            if (sameAsTarget) return

            if (!animated) {
                controller.snapTo(Dp(targetElevation))
            } else {
                val previous = lastInteraction.value
                ElevationAnimations.animateElevation(controller, targetElevation, previous, interaction)
            }

            // Written only after the snap or animation returns, so the next run starts from this
            // interaction; if the suspending call throws, the old one stays.
            lastInteraction.value = interaction
        }
    }
}
