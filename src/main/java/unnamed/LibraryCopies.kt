package unnamed

import android.view.View
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

// The library types SuspendWorker's library kinds (all but 12, 13, 17 and 22) name, with only the
// members they use. Those kinds are copies of Compose and kotlinx coroutines that the app does not
// run (the real libraries do that work); where the real call is known the member hands on to it.
// DispatchAction's library types are in Java beside it (FocusTarget, NodeSet ...).

/** Stands for library work this project does not reproduce. */
fun libraryOnly(): Nothing = throw UnsupportedOperationException("library copy: the real library does this")

typealias pg1 = androidx.compose.foundation.MutatePriority

object dj {
    /** What follows a call that never returns. */
    @Suppress("INVISIBLE_REFERENCE")
    fun n(): Nothing = throw KotlinNothingValueException()
}

object j23 {
    fun c(block: Any?, continuation: Any?): Any? = libraryOnly()
}

/** withFrameNanos on the clock, for a state machine's continuation. */
@Suppress("UNCHECKED_CAST")
fun MonotonicFrameClock.withFrameNanos(onFrame: Any?, continuation: Any): Any? =
    suspendCall(continuation) { withFrameNanos(onFrame as (Long) -> Any?) }

object wt1 {
    fun b(): Nothing = libraryOnly()
}

object li3 {
    fun a(source: Any?, collector: Any?, continuation: Any?): Any? = libraryOnly()
}

object u92 {
    fun k(flow: Any?, collector: Any?, continuation: Any?): Any? = libraryOnly()
}

object pr1 {
    fun a(source: Any?, block: Any?, continuation: Any?): Any? = libraryOnly()
}

object uc3 {
    fun a(context: Any?, block: Any?, continuation: Any?): Any? = libraryOnly()
}

object ax2 {
    fun b(view: View): Any? = libraryOnly()
}

object qh2 {
    @JvmField var a: Any? = null
}

interface lf1 {
    val a: Any?
    fun a(interaction: Any?, continuation: Any?): Any?
}

interface ss0
interface ts0
interface qw0

interface ea {
    val K: Registry

    interface Registry {
        val a: Lock
        val b: java.util.concurrent.atomic.AtomicReference<Any?>
    }

    interface Lock {
        fun b()
    }
}

class zk2(holder: Any?, lock: Any?)

class su(mode: Int, delegate: Any?) {
    fun t(): Unit = libraryOnly()
    fun v(handler: Any?): Unit = libraryOnly()
    fun s(): Any? = libraryOnly()
}

class r7(first: Any?, second: Any?, kind: Int)

interface qs1 {
    val n0: IntArray
    val isAttachedToWindow: Boolean
    val U: View
    fun k()
}

interface qo
interface wy1

class da(target: Any?, kind: Int)

interface xo
interface hm

interface e10 {
    val f: Animation
    val c: Holder

    interface Animation {
        val b: Float
        fun b(delta: Float, continuation: Any?): Any?
    }

    interface Holder {
        val a: Flag
    }

    interface Flag {
        fun setValue(value: Boolean)
    }
}

interface hs1
interface ik2

class u40(target: Any?, kind: Int)

class o9(source: Any?, dispatcher: Any?, block: Any?, context: Any?, defaults: Int)

interface cj0 {
    var a: Any?
    var b: Any?
    var c: Any?
    var d: Any?
    fun b(continuation: Any?): Any?
    fun a(value: Any?, continuation: Any?): Any?
}

interface zi0 {
    val a: Any?
    val b: Any?
    val c: Any?
    val d: Any?
}

interface xx0

class bb0(first: Any?, second: Any?, kind: Int)

interface l41

interface kp {
    fun k(continuation: Any?): Any?
}

class a70(arity: Int, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = libraryOnly()
}

interface qe1

interface k62 {
    fun f(priority: pg1, block: Any?, continuation: Any?): Any?
}

interface sa {
    val X: Source

    interface Source {
        val a: Any?
    }
}

interface bc0 {
    val a: Long
    val b: Boolean
}

interface c62 {
    val w0: Scroller

    interface Scroller {
        fun b(offset: Long, flag: Boolean, continuation: Any?): Any?
    }
}

interface ij0 {
    fun g(collector: Any?, continuation: Any?): Any?
}

interface dv1

class ib2(target: Any?, kind: Int)

interface xq {
    val d: Any?
}

interface qc {
    companion object {
        fun a(animatable: qc?, target: Float, spec: ed?, continuation: Any?): Any? = libraryOnly()
    }
}

interface ed

interface jj0 {
    fun j(value: Any?, continuation: Any?): Any?
}

interface iy1 {
    val u: Any?
}

class gy1(arity: Int, completion: Any?, kind: Int)

interface xc2 : ij0
interface ie1

class k9(target: Any?, kind: Int)

// ContextualActionLauncher 0 and 1 (compose-ui's text toolbar action mode).

interface kb {
    val e: Finisher
    val a: View
    val b: ((gb) -> gb?)?
    var i: Runnable?
    var h: android.view.ActionMode?
    var j: Runnable?

    interface Finisher {
        fun a()
    }
}

interface ki2

class hb {
    val a: cn.Latch get() = libraryOnly()
}

class gb(completion: hb, onShow: eb, onHide: eb, view: View)

class eb(owner: kb, request: ki2, kind: Byte)

class ib(owner: kb, callback: gb, completion: hb, kind: Byte) : Runnable {
    override fun run(): Unit = libraryOnly()
}

class m2(owner: kb, kind: Byte) : Runnable {
    override fun run(): Unit = libraryOnly()
}

class hj0(callback: gb) : android.view.ActionMode.Callback {
    override fun onCreateActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = libraryOnly()
    override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = libraryOnly()
    override fun onActionItemClicked(mode: android.view.ActionMode?, item: android.view.MenuItem?): Boolean = libraryOnly()
    override fun onDestroyActionMode(mode: android.view.ActionMode?): Unit = libraryOnly()
}

interface dn {
    val c: MutableState<Any?>
}

interface cn {
    val b: Latch

    interface Latch {
        suspend fun k()
    }
}

// SettingsObserverCoroutine's library parts (compose-runtime's snapshotFlow and the animator
// duration scale observer).

/** A callback without arguments, its result used or ignored. */
typealias Action0 = () -> Any?

typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias SettingsObserver = android.database.ContentObserver
typealias SignalChannel = kotlinx.coroutines.channels.Channel<Any?>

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
    fun takeNested(readObserver: Action1): StateSnapshot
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
class SignalIterator(channel: SignalChannel) {
    private val real = channel.iterator()

    suspend fun hasNext() = real.hasNext()

    fun next() = real.next()
}
