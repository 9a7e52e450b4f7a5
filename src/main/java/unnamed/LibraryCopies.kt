package unnamed

import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

// The library types SuspendWorker's library kinds (all but 12, 13, 17 and 22) name, with only the
// members they use. Those kinds are copies of Compose and kotlinx coroutines that the app does not
// run (the real libraries do that work); where the real call is known the member hands on to it.
// DispatchAction's library types are in Java beside it (FocusTarget, NodeSet ...).

/** Stands for library work this project does not reproduce. */
fun libraryOnly(): Nothing = throw UnsupportedOperationException("library copy: the real library does this")

object NeverReturns {
    /** What follows a call that never returns. */
    @Suppress("INVISIBLE_REFERENCE")
    fun reached(): Nothing = throw KotlinNothingValueException()
}

object CoroutineScopes {
    fun coroutineScope(block: Any?, continuation: Any?): Any? = libraryOnly()
}

/** withFrameNanos on the clock, for a state machine's continuation. */
@Suppress("UNCHECKED_CAST")
fun MonotonicFrameClock.withFrameNanos(onFrame: Any?, continuation: Any): Any? =
    suspendCall(continuation) { withFrameNanos(onFrame as (Long) -> Any?) }

/** Kind 3: the frame wait when the context has an infinite animation policy. */
object InfiniteAnimations {
    fun onInfiniteOperation(): Nothing = libraryOnly()
}

object Flows {
    fun collect(source: Any?, collector: Any?, continuation: Any?): Any? = libraryOnly()
}

/** A collection that never completes (it returns only by suspending). */
object SharedFlows {
    fun collect(flow: Any?, collector: Any?, continuation: Any?): Any? = libraryOnly()
}

/** Kind 11: like [SharedFlows], a collection that never completes. */
object EndlessFlows {
    fun collect(source: Any?, block: Any?, continuation: Any?): Any? = libraryOnly()
}

object Builders {
    fun withContext(context: Any?, block: Any?, continuation: Any?): Any? = libraryOnly()
}

/** Kind 7: the dispatcher the flow block runs on. */
object DispatcherHolder {
    @JvmField var dispatcher: Any? = null
}

/** Kinds 0, 1 and 10: an interaction source (its interactions flow, and emit). */
interface InteractionEmitter {
    val interactions: Any?
    fun emit(interaction: Any?, continuation: Any?): Any?
}

/** Kind 2: the lambda's receiver. */
interface SessionScope

/** Kind 2: the owner whose registry holds the current session. */
interface SessionOwner {
    val sessions: Registry

    interface Registry {
        val lock: Lock
        val current: java.util.concurrent.atomic.AtomicReference<Any?>
    }

    interface Lock {
        fun acquire()
    }
}

class SessionEntry(holder: Any?, lock: Any?)

/** Kind 2: a cancellable suspension (resume mode, intercepted continuation). */
class CancellableSuspension(mode: Int, delegate: Any?) {
    fun initCancellability(): Unit = libraryOnly()
    fun invokeOnCancellation(handler: Any?): Unit = libraryOnly()
    fun getResult(): Any? = libraryOnly()
}

class SessionCancelHandler(first: Any?, second: Any?, kind: Int)

/** Kind 3: a popup whose position follows its view's place on screen. */
interface PositionedPopup {
    val locationOnScreen: IntArray
    val isAttachedToWindow: Boolean
    val composeView: View
    fun updatePosition()
}

// Kind 4: a flow collected through a TargetCollector; kind 5: a flow and its collector.
interface SourceFlow
interface FlowTarget

class TargetCollector(target: Any?, kind: Int)

interface DirectSourceFlow
interface DirectCollector

/** Kind 6: an animation taken back to zero, then its running flag cleared. */
interface OffsetAnimationOwner {
    val animation: Animation
    val status: Status

    interface Animation {
        val value: Float
        fun animateBy(delta: Float, continuation: Any?): Any?
    }

    interface Status {
        val running: Flag
    }

    interface Flag {
        fun setValue(value: Boolean)
    }
}

// Kind 7: a source and target run through a flow block on a dispatcher.
interface DispatchedSource
interface DispatchedTarget

class DispatchedTargetBlock(target: Any?, kind: Int)

class ScopedFlowBlock(source: Any?, dispatcher: Any?, block: Any?, context: Any?, defaults: Int)

/** Kinds 8 and 9: a target set to four values and animated, or animated to one value. */
interface AnimatedTarget {
    var first: Any?
    var second: Any?
    var third: Any?
    var fourth: Any?
    fun animate(continuation: Any?): Any?
    fun animateTo(value: Any?, continuation: Any?): Any?
}

interface TargetBounds {
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
}

interface TargetValue

/** Kinds 10 and 18: a collector over two captured values. */
class FlowValueCollector(first: Any?, second: Any?, kind: Int)

interface EndlessSource

/** Kind 14: a value that is awaited while a job runs beside it. */
interface AwaitedValue {
    fun await(continuation: Any?): Any?
}

class WaitingBlock(arity: Int, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = libraryOnly()
}

interface AwaitedResult

/** Kind 15: a scrollable state scrolled with a priority. */
interface ScrollableTarget {
    fun scroll(priority: MutatePriority, block: Any?, continuation: Any?): Any?
}

/** Kind 18: the owner of the flow that is collected. */
interface EventSourceOwner {
    val source: Source

    interface Source {
        val flow: Any?
    }
}

/** Kind 19: a scroll by a packed offset, reversed or not. */
interface ScrollRequest {
    val offset: Long
    val reverse: Boolean
}

interface ScrollDispatcher {
    val scroller: Scroller

    interface Scroller {
        fun scrollBy(offset: Long, flag: Boolean, continuation: Any?): Any?
    }
}

/** Kinds 20 and 25: a flow collected into a collector made from the target. */
interface CollectableFlow {
    fun collect(collector: Any?, continuation: Any?): Any?
}

interface CollectedTarget

class TargetCollectorLambda(target: Any?, kind: Int)

/** Kind 21: the holder of an animatable taken to zero with a spec. */
interface AnimatableHolder {
    val animatable: Any?
}

interface AnimatableValue {
    companion object {
        fun animateTo(animatable: AnimatableValue?, target: Float, spec: AnimationSpecRef?, continuation: Any?): Any? = libraryOnly()
    }
}

interface AnimationSpecRef

/** Kind 23: a collector emitting the captured value. */
interface ValueEmitter {
    fun emit(value: Any?, continuation: Any?): Any?
}

/** Kind 24: the recomposer run in its effect context. */
interface RecomposerHost {
    val effectContext: Any?
}

class RecomposeBlock(arity: Int, completion: Any?, kind: Int)

/** Kind 25: a flow whose collection never completes. */
interface EndlessFlow : CollectableFlow
interface EndlessTarget

class EndlessCollector(target: Any?, kind: Int)

// ContextualActionLauncher 0 and 1 (compose-ui's text toolbar action mode).

interface ActionModeHost {
    val finisher: Finisher
    val view: View
    val callbackTransform: ((TextActionCallback) -> TextActionCallback?)?
    var showAction: Runnable?
    var actionMode: android.view.ActionMode?
    var hideAction: Runnable?

    interface Finisher {
        fun finish()
    }
}

interface ActionModeRequest

class ActionModeCompletion {
    val done: AwaitedRequest.Latch get() = libraryOnly()
}

class TextActionCallback(completion: ActionModeCompletion, onShow: ActionModeListener, onHide: ActionModeListener, view: View)

class ActionModeListener(owner: ActionModeHost, request: ActionModeRequest, kind: Byte)

class ShowActionMode(owner: ActionModeHost, callback: TextActionCallback, completion: ActionModeCompletion, kind: Byte) : Runnable {
    override fun run(): Unit = libraryOnly()
}

class HideActionMode(owner: ActionModeHost, kind: Byte) : Runnable {
    override fun run(): Unit = libraryOnly()
}

class ActionModeCallbackAdapter(callback: TextActionCallback) : android.view.ActionMode.Callback {
    override fun onCreateActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = libraryOnly()
    override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = libraryOnly()
    override fun onActionItemClicked(mode: android.view.ActionMode?, item: android.view.MenuItem?): Boolean = libraryOnly()
    override fun onDestroyActionMode(mode: android.view.ActionMode?): Unit = libraryOnly()
}

interface RequestHost {
    val current: MutableState<Any?>
}

interface AwaitedRequest {
    val done: Latch

    interface Latch {
        suspend fun await()
    }
}

// SettingsObserverCoroutine's library parts (compose-runtime's snapshotFlow and the animator
// duration scale observer).

/** A callback without arguments, its result used or ignored. */
typealias Action0 = () -> Any?

class ReadSet {
    val elements: Array<Any?> get() = libraryOnly()
    val metadata: LongArray get() = libraryOnly()
    fun clear(): Unit = libraryOnly()
}

class ReadRecorder(readSet: ReadSet, kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = libraryOnly()
}

object ChannelFactory {
    /** Channel(capacity); the other arguments are left to their defaults. */
    @JvmStatic
    fun create(capacity: Int, defaults: Int, onUndelivered: Any?) = Changes(kotlinx.coroutines.channels.Channel(capacity))

    class Changes(private val real: kotlinx.coroutines.channels.Channel<Any?>) : EventChannel {
        suspend fun receive(): Any? = real.receive()

        override fun receive(continuation: Any?): Any? = callSuspending(continuation) { real.receive() }

        /** tryReceive: the element, or ChannelFailure when there is none. */
        fun poll(): Any? = real.tryReceive().let { if (it.isSuccess) it.getOrThrow() else ChannelFailure }
    }
}

object ChannelFailure

class ApplyObserver(changes: ChannelFactory.Changes, kind: Int)

object SnapshotRegistry {
    val syncAction: Any? get() = libraryOnly()
    val lock = Any()
    var applyObservers: List<Any?> = emptyList()
    fun sync(action: Any?): Unit = libraryOnly()
    fun current(): StateSnapshot = libraryOnly()
}

interface StateSnapshot {
    fun takeNested(readObserver: Function1<Any?, Unit>): StateSnapshot
    fun enter(): Any?
    fun dispose()

    companion object {
        fun restore(previous: Any?): Unit = libraryOnly()
    }
}

class ObserverHandle(observer: Any?, kind: Int) {
    fun dispose(): Unit = libraryOnly()
}

/** A channel's iterator (hasNext suspends until an element or the close). */
class SignalIterator(channel: Channel<Any?>) {
    private val real = channel.iterator()

    suspend fun hasNext() = real.hasNext()

    fun next() = real.next()
}
