/*
 * Moves an animated target value toward a source value in repeated passes until a pass ends
 * without asking for another. Each pass either hands the whole gap to the driver at once, or
 * nudges the target by one tolerance step, stores a copied animated value, and tweens the rest of
 * the way over a length that grows with the remaining gap. The shared again cell carries the
 * repeat decision between the step callback and the delayAndCheck calls.
 */
package unnamed

import kotlin.math.roundToInt

class TargetSeeker(
    private val sourceCell: FloatCell,
    private val targetRef: StateRef,
    private val stepRef: StateRef,
    private val tolerance: Float,
    private val driver: StepperDelay,
    private val stepSize: Float,
    private val scope: Scope,
) {
    suspend operator fun invoke(receiver: Receiver) {
        val again = BoolCell().apply { value = true }

        while (again.value) {
            again.value = false

            val distance = sourceCell.value - ((targetRef.flow as AnimatedValue).state.value as Number).toFloat()

            // Small distances, or a state that skips animation, are applied directly
            if ((stepRef.flow as SeekFlags).skipAnimation || Math.abs(distance) < tolerance) {
                driver.applyDelta(receiver, distance)
                again.value = StepperDelay.delayAndCheck(driver, stepRef, sourceCell, scope, targetRef, (50L))
                continue
            }

            // One tolerance-sized nudge toward the source. For example, source 10, target 4 and
            // tolerance 1 give distance 6, step 1 and a new target of 5.
            val step = Math.signum(distance) * tolerance
            driver.applyDelta(receiver, step)

            val previous = targetRef.flow as AnimatedValue
            val copied = AnimationStates.copyWithValue(previous, (previous.state.value as Number).toFloat() + (step))
            targetRef.flow = copied

            // The tween length is the remaining gap divided by stepSize, rounded, then capped at
            // 100; a gap of 5 with stepSize 0.1 gives 50.
            var count = (Math.abs(sourceCell.value - (copied.state.value as Number).toFloat()) / stepSize).roundToInt()

            if (count > (100)) {
                count = 100
            }

            val animated = targetRef.flow as AnimatedValue
            val target = sourceCell.value
            val onStep = AnimatedStep(driver, stepRef, sourceCell, scope, again, 1)

            val lastValue = FloatCell()
            lastValue.value = (animated.state.value as Number).toFloat()
            StateAnimator.animateTo(
                animated,
                target,
                TweenSpecRef(count, Assertions.defaultCurve),
                SampleJob(lastValue, driver, receiver, onStep, 4)
            )

            // The follow-up delay shrinks as the tween lengthens, so a count of 30 leaves a delay
            // of 20.
            if (!again.value) {
                again.value = StepperDelay.delayAndCheck(driver, stepRef, sourceCell, scope, targetRef, (50L - count))
            }
        }
    }
}
