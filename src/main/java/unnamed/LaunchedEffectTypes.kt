package unnamed

import android.view.View
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/* What LaunchedEffectTask's kinds run on: Compose's legacy text input, recomposer and gesture internals. */

/** Runs a suspend call for a state machine that hands its continuation explicitly. */
@Suppress("UNCHECKED_CAST")
fun <T> callSuspending(continuation: Any?, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

/** kotlinx launch; bit 0 of defaults: no context given. */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope!!.launch(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)

    /** launch of a pointer input handler; its job as a JobHandle. */
    @JvmStatic
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, block: SuspendLambdaBlock, defaults: Int): JobHandle =
        LaunchedJob(launch(scope, context, block as suspend CoroutineScope.() -> Unit, defaults))
}

/** kotlinx coroutineScope with the continuation handed explicitly. */
object ScopeBuilders {
    fun coroutineScope(block: suspend CoroutineScope.() -> Unit, continuation: Any?): Any? =
        callSuspending(continuation) { kotlinx.coroutines.coroutineScope(block) }
}

// Kind 0: a legacy text input session.

/** A platform text input session: its view and layout state; startInputSession suspends until the session is cancelled. */
abstract class TextInputHost {
    abstract val view: View

    @JvmField
    var layoutState: InputLayoutState? = null

    abstract fun startInputSession(session: InputSession, continuation: Any?): Any?
}

/** The text input service adapter a session's screen transform comes from. */
interface InputRequest

/** The session's local-to-screen transform, from the adapter. */
class InputRequestAdapter(val request: InputRequest?)

/** The input method manager of a view. */
class InputMethodManagerWrapper(val view: View)

/** A text input method request for a view. */
class InputSession(val view: View, val transform: InputRequestAdapter, val inputMethodManager: InputMethodManagerWrapper)

/** The adapter holding the current session; watchHandwriting starts stylus handwriting on each of its requests. */
abstract class InputSessionHolder {
    @JvmField
    var session: InputSession? = null

    abstract suspend fun watchHandwriting(inputMethodManager: InputMethodManagerWrapper)
}

class SessionWatcherLambda(
    private val holder: InputSessionHolder?,
    private val inputMethodManager: InputMethodManagerWrapper,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = holder!!.watchHandwriting(inputMethodManager)
}

// Kind 1: a snapshot flow of a field's writeable state.

interface InputService

interface ImeOptionsHolder

interface InputCallbacks

/** A legacy text field's state: its text delegate; updateInputSession starts or ends the input session. */
abstract class TextInputState {
    abstract val delegate: Delegate

    abstract fun updateInputSession(writeable: Any?, service: InputService?, imeOptions: ImeOptionsHolder?, callbacks: InputCallbacks?)

    abstract fun endInputSession()

    abstract class Delegate {
        abstract val style: TextStyle
        abstract val density: Density
        abstract val fontResolver: FontFamily.Resolver
    }
}

object TextFieldCleanup {
    fun release(state: TextInputState?) {
        state?.endInputSession()
    }
}

class ValueGetterLambda(private val holder: androidx.compose.runtime.State<Any?>?, kind: Int) : () -> Any? {
    override fun invoke(): Any? = holder!!.value
}

fun SnapshotFlowSource(reader: () -> Any?, completion: Any?): Flow<Any?> = snapshotFlow(reader)

/** The flow a snapshot source builds; collect hands the continuation explicitly. */
class MappedFlow(private val source: Flow<Any?>, kind: Int) {
    fun collect(collector: FlowCollector<Any?>, continuation: Any?): Any? = callSuspending(continuation) { source.collect(collector) }
}

class FlowCollectorLambda(
    private val state: TextInputState?,
    private val service: InputService?,
    private val imeOptions: ImeOptionsHolder?,
    private val callbacks: InputCallbacks?,
    kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = state!!.updateInputSession(value, service, imeOptions, callbacks)
}

// Kind 2: bringing the cursor into view.

fun BringIntoViewRequester.bringIntoView(bounds: BoundsRect, continuation: Any?): Any? =
    callSuspending(continuation) { bringIntoView(Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)) }

object TextRanges {
    fun max(range: TextRange): Int = range.max
}

/** A text layout result proxy: its layout input and character boxes. */
abstract class LayoutResultProxy {
    abstract val value: Layout

    abstract class Layout {
        abstract val layoutInput: TextLayoutInput

        abstract fun getBoundingBox(offset: Int): BoundsRect
    }
}

// Kind 3: running a recomposer.

typealias RecomposerBlock = suspend CoroutineScope.(MonotonicFrameClock) -> Unit

object ContextJobs {
    fun job(context: CoroutineContext): CoroutineJob = context[Job] as CoroutineJob
}

/** A recomposer's state as its runner claims it; runningRecomposers is the set of running ones' infos. */
abstract class RecomposerCore {
    abstract val stateLock: Any
    abstract val closeCause: Throwable?
    abstract val state: kotlinx.coroutines.flow.MutableStateFlow<Any?>
    abstract var runnerJob: Job?
    abstract val info: Any?

    abstract fun updateStateLocked()

    abstract fun compositionsLocked(): List<Any?>

    companion object {
        @JvmField
        val runningRecomposers: kotlinx.coroutines.flow.MutableStateFlow<Any?> = MutableStateFlow(OrderedPersistentSet.EMPTY)
    }
}

object RecomposerRegistry {
    fun removeRunning(info: Any?) {
        val running = RecomposerCore.runningRecomposers
        do {
            val current = running.value as OrderedPersistentSet
            val updated = current.remove(info)
        } while (current !== updated && !running.compareAndSet(current, updated))
    }
}

/** The recomposer's snapshot apply observer. */
class RecomposerObserverLambda(val recomposer: RecomposerCore, kind: Int)

/** The global snapshot's apply observers as the recomposer copy adds itself; advanceGlobal is sendApplyNotifications. */
object SnapshotGlobals {
    @JvmField
    val lock = Any()

    @JvmField
    var applyObservers: List<Any?> = emptyList()

    val emptyObserver: (Any?) -> Unit = {}

    fun advanceGlobal(observer: (Any?) -> Unit) = Snapshot.sendApplyNotifications()
}

/** Removes its observer from the apply observers. */
class ObserverHandleLambda(private val observer: Any?, kind: Int) {
    fun dispose() {
        synchronized(SnapshotGlobals.lock) { SnapshotGlobals.applyObservers -= observer }
    }
}

object ChainMarkers {
    @JvmField
    val END_OF_CHAIN = Any()
}

class LinkNode(@JvmField val previous: Any?, @JvmField val next: Any?)

/** A persistent map (each put makes a new one) of an ordered set's links. */
class LinkMap(private val map: Map<Any?, LinkNode> = emptyMap()) {
    fun containsKey(key: Any?) = map.containsKey(key)

    fun put(key: Any?, node: LinkNode) = LinkMap(map + (key to node))

    fun remove(key: Any?) = LinkMap(map - key)

    operator fun get(key: Any?) = map[key]

    fun isEmpty() = map.isEmpty()
}

/** A persistent insertion-ordered set: first and last element, and each element's neighbours. */
class OrderedPersistentSet(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val links: LinkMap) {
    fun isEmpty() = links.isEmpty()

    fun remove(element: Any?): OrderedPersistentSet {
        val node = links[element] ?: return this
        val end = ChainMarkers.END_OF_CHAIN
        var map = links.remove(element)
        if (node.previous !== end) map = map.put(node.previous, LinkNode(map[node.previous]!!.previous, node.next))
        if (node.next !== end) map = map.put(node.next, LinkNode(node.previous, map[node.next]!!.next))
        return OrderedPersistentSet(if (node.previous === end) node.next else first, if (node.next === end) node.previous else last, map)
    }

    companion object {
        @JvmField
        val EMPTY = OrderedPersistentSet(ChainMarkers.END_OF_CHAIN, ChainMarkers.END_OF_CHAIN, LinkMap())
    }
}

class RecompositionBlockLambda(
    private val block: RecomposerBlock?,
    private val frameClock: MonotonicFrameClock?,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block!!(scope, frameClock!!)
}

// Kind 4: gesture detection.

/** A drag gesture's callbacks, run by the pointer scope's detect. */
class GestureHandlerLambda(
    val scope: CoroutineScope?,
    val onGesture: Function3<Any?, Any?, Any?, Any?>?,
    val onEvent: Function1<Any?, Any?>?,
    val block: SuspendBlock?,
    completion: Any?,
)

object GestureDetection {
    fun detect(scope: GestureScope?, handler: GestureHandlerLambda, continuation: Any?): Any? = scope!!.detect(handler, continuation)
}
