package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Density
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The library types ListenerNode and SuspendingPointerInputNode (copies of Compose's pointer input
// nodes the app does not run; the real ui library does that work) name, with only the members they
// use. Passes are Compose's own PointerEventPass.

/** A pointer event as the copies read it: its changes as a field (Compose's PointerEvent keeps them behind a getter). */
class PointerEvent(@JvmField val changes: List<*>, internalEvent: Any?)

/** A pointer's change as the copies read it (Compose's constructor takes value classes Java cannot pass). */
class PointerInputChange(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    previousUptimeMillis: Long,
    previousPosition: Long,
    previousPressed: Boolean,
    isInitiallyConsumed: Boolean,
    @JvmField val type: Int,
    scrollDelta: Long,
)

/** PointerEventKt.changedToUpIgnoreConsumed. */
object PointerChangeUtils {
    @JvmStatic
    fun changedToUpIgnoreConsumed(change: PointerInputChange): Boolean = libraryOnly()
}

object PointerInputDefaults {
    /** The event a handler sees before the first one arrives. */
    @JvmField
    val EMPTY_EVENT = PointerEvent(emptyList<Any?>(), null)
}

/** A node that gets every pointer event, and says whether it is enabled and consumes touch. */
interface ListenerElement {
    fun onPointerEvent(pointerEvent: PointerEvent)

    fun consumesTouch(): Boolean

    fun isEnabled(): Boolean
}

/** A pointer input node: each event per pass with the node's size; onViewDetach cancels its input. */
interface PointerInputModifierNode {
    fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long)

    fun onViewDetach()
}

/** A suspending pointer input node: resendPendingChanges replays the last event with every pointer up. */
interface PointerInputNode {
    fun resendPendingChanges()
}

/** kotlin's coroutine intrinsics with Java-callable names. */
object CoroutineIntrinsics {
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

    /** createCoroutineUnintercepted of a suspend block with a receiver. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createCoroutine(receiver: Any?, completion: Continuation<Any?>, block: ComposableFunction): Continuation<Any?> =
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
}

/** The cancellation handler of a handler's await. */
class LambdaCallback(target: Any?, kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?): Unit = libraryOnly()
}

/** Cancels a node's pointer input job. */
class InputCancellationException(message: String, kind: Byte) : CancellationException(message)

/** DelegatableNode.requireLayoutNode: the node's layout node, of which the copies read the density. */
object NodeUtils {
    @JvmStatic
    fun requireLayoutNode(node: ModifierNodeBase): LayoutNodeRef = libraryOnly()

    class LayoutNodeRef(@JvmField val density: Density)
}

/** The coroutine a suspending pointer input node runs its handler in. */
class SuspendLambdaBlock(node: SuspendingPointerInputNode, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = libraryOnly()
}

/** A launched kotlinx Job as a JobHandle. */
class LaunchedJob(@JvmField val real: Job) : JobHandle {
    override fun cancel(cause: CancellationException?) = real.cancel(cause)

    override fun join(continuation: Any?): Any? = callSuspending(continuation) { real.join() }
}
