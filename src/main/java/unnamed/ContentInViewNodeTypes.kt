@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope

// The library types ContentInViewNode (a copy of Compose foundation's node that keeps the requested
// bounds in view when the container shrinks; the real library does that work) names, with only the
// members it uses. Sizes are packed longs, as in Compose.

/** Whether the node can scroll back. */
interface LocalConsumerNode {
    fun canScrollBack(): Boolean
}

/** Told the node's new size after each remeasure. */
interface RemeasureListener {
    fun onRemeasured(size: Long)
}

/** Gives the bounds to keep in view, or null. */
fun interface BoundsSource {
    fun run(): Any?
}

/** The pending bring-into-view requests. */
class RequestQueue(kind: Byte) {
    @JvmField
    val requests = HandlerVector(arrayOfNulls(16))
}

/** A bring-into-view request: the bounds it asks for. */
class BoundsRequest(@JvmField val currentBounds: BoundsSource)

@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
object ScrollLocals {
    /** LocalBringIntoViewSpec, read through the composer. */
    @JvmField
    val SCROLL_SPEC = ValueHolder { it.consume(LocalBringIntoViewSpec) }
}

/** currentValueOf: a composition local's value where the node is. */
object LocalReaders {
    @JvmStatic
    fun read(node: ModifierNodeBase, key: ValueHolder): Any? = libraryOnly()
}

/** BringIntoViewSpec.calculateScrollDistance. */
interface ScrollSpec {
    fun distance(offset: Float, size: Float, containerSize: Float): Float
}

/** A scroll animation's spec. */
class MotionSpec(@JvmField val real: AnimationSpec<Float>)

object SpecDefaults {
    @JvmField
    val motionSpec = MotionSpec(BringIntoViewSpec.DefaultScrollAnimationSpec)
}

/** The scroll animation that brings the requests into view. */
class OffsetAnimationTask(node: ContentInViewNode, runner: AnimationRunner, spec: ScrollSpec, velocity: Long, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = libraryOnly()
}

/** IntSize.toSize on packed values. */
object SizeConversions {
    @JvmStatic
    fun toSize(intSize: Long): Long = IntSize((intSize shr 32).toInt(), intSize.toInt()).toSize().packedValue
}

/** IntSize equality on packed values. */
object IntSizes {
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}
