package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * An offset animated towards a derived target (the library copy in AdminScreenLambda case 3): the animatable,
 * its converter and threshold, the effect that animates it and the reader of its current value.
 */

/** An Offset as its packed value. */
class PackedOffset(@JvmField val packed: Long) {
    val offset: Offset get() = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    companion object {
        @JvmStatic fun getX(packed: Long): Float = Offset(packed).x
        @JvmStatic fun getY(packed: Long): Float = Offset(packed).y
    }
}

/** Offset's vector converter under the project's type. */
class VectorConverter(@JvmField val real: TwoWayConverter<Offset, AnimationVector2D>)

/** Offset's converter and the displacement below which it counts as arrived. */
object OffsetDefaults {
    @JvmField val CONVERTER = VectorConverter(Offset.VectorConverter)
    @JvmField val THRESHOLD: Long = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold).packedValue
}

/** The animation's current value as state. */
class AnimationState(@JvmField val real: State<Offset>) {
    val value: Any? get() = real.value
}

/** An Animatable Offset starting at [value]. */
class AnimatedValue(value: PackedOffset, converter: VectorConverter, threshold: PackedOffset, defaults: Int) {
    @JvmField val real = Animatable(value.offset, converter.real, threshold.offset)
    @JvmField val state = AnimationState(real.asState())
}

/** The effect animating [animated] to each new value of [target]. */
class OffsetAnimationEffect(private val target: State<*>, private val animated: AnimatedValue, completion: Any?, kind: Byte) :
    ComposableFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        snapshotFlow { (target.value as PackedOffset).offset }.collect { animated.real.animateTo(it) }
    }.startCoroutineUninterceptedOrReturn(@Suppress("UNCHECKED_CAST") (continuation as Continuation<Unit>))
}

/** Reads the animation's current offset. */
class OffsetReader(private val state: AnimationState, kind: Byte) : () -> Any? {
    override fun invoke(): Any = PackedOffset(state.real.value.packedValue)
}
