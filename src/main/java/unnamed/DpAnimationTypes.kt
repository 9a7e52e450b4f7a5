package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

// The library types DpAnimationKt and DpTouchBoundsExpansion (copies of Compose's animateDpAsState
// and a touch bounds expansion the app does not use; the real libraries do that work) name, with
// only the members they use. ContentInViewNode's animation runner is the same class.

/** A Dp under the copies' name (Compose's Dp is a value class Java cannot box, compare or print). */
class DensityValue(@JvmField val value: Float) {
    companion object {
        @JvmStatic
        fun areEqual(first: Float, second: Float) = Dp(first) == Dp(second)

        @JvmStatic
        fun format(value: Float) = Dp(value).toString()
    }
}

object ConverterRegistry {
    /** The converters' visibility thresholds (the library's own map is private). */
    @JvmField
    val ENTRIES: Map<Any?, Any?> = emptyMap()
}

/** The effect that runs an animation: animateValueAsState's (channel, animatable, spec, listener) or a scroll's. */
class AnimationRunner : ComposableFunction {
    constructor(spec: MotionSpec)

    constructor(channel: EventChannel, controller: ElevationAnimatable, spec: MutableState<*>, listener: MutableState<*>, completion: Any?)

    override fun invoke(scope: Any?, continuation: Any?): Any? = libraryOnly()
}
