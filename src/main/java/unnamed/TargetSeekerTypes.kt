package unnamed

// The library types TargetSeeker (a copy of a stepped seek-and-animate loop the app does not run;
// the real library does that work) names, with only the members it uses.

/** kotlin.jvm.internal.Ref.FloatRef. */
class FloatCell {
    @JvmField var value = 0f
}

/** kotlin.jvm.internal.Ref.BooleanRef. */
class BoolCell {
    @JvmField var value = false
}

/** The scope the seek runs its steps in. */
interface Receiver

/** Whether the seek's state skips animation. */
interface SeekFlags {
    val skipAnimation: Boolean
}

/** Applies the seek's steps; delayAndCheck waits between passes and says whether another is due. */
interface StepperDelay {
    fun applyDelta(receiver: Receiver, delta: Float)

    companion object {
        @JvmStatic
        suspend fun delayAndCheck(driver: StepperDelay, stepRef: StateRef, source: FloatCell, scope: Scope, targetRef: StateRef, millis: Long): Boolean =
            libraryOnly()
    }
}

/** The step callback of an animation pass. */
class AnimatedStep(driver: StepperDelay, stepRef: StateRef, source: FloatCell, scope: Scope, again: BoolCell, kind: Int)

/** The per-frame block of an animation pass. */
class SampleJob(last: FloatCell, driver: StepperDelay, receiver: Receiver, onStep: AnimatedStep, kind: Int)

/** A tween of count milliseconds with the given easing. */
class TweenSpecRef(count: Int, easing: androidx.compose.animation.core.Easing)

/** AnimationState.copy(value = ...). */
object AnimationStates {
    fun copyWithValue(previous: AnimatedValue, value: Float): AnimatedValue = libraryOnly()
}

/** AnimationState.animateTo. */
object StateAnimator {
    suspend fun animateTo(animated: AnimatedValue, target: Float, spec: TweenSpecRef, block: SampleJob): Unit = libraryOnly()
}
