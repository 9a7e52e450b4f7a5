/*
 * Runs one of five effect bodies, chosen by kind: 0 opens a platform text input session, 1
 * collects a flow built from a State into text input callbacks, 2 brings the selection end into
 * view, 3 runs a recomposer with its registrations and teardown, and 4 runs gesture detection. The
 * slots first to fifth are shared storage whose meaning depends on kind, filled by the matching
 * constructor. invoke calls create, which copies the slots into a new instance and, for kinds 0, 3
 * and 4, puts the coroutine scope into first, then runs invokeSuspend. Each branch uses started to
 * tell a first run from a resume.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import android.view.View
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LaunchedEffectTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    var started: Boolean = false
    /**
     * Fixed at construction; selects the branch in invoke, create and invokeSuspend.
     */
    val kind: Byte
    /**
     * Mutable because kind 3 stores its observer handle here before suspending, so the resume can
     * dispose it.
     */
    var second: Any? = null
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    var first: Any? = null

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val coroutineScope = scope as CoroutineScope?
        val completion = continuation as Continuation<Any?>?
        return when (kind.toInt()) {
            // Kind 0 never finishes normally once started, because its resume always throws, so
            // invoke reports suspended whatever the first step returned.
            0 -> {
                (create(completion, coroutineScope) as LaunchedEffectTask).invokeSuspend(unit)
                SuspensionState.COROUTINE_SUSPENDED
            }
            else -> (create(completion, coroutineScope) as LaunchedEffectTask).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (kind.toInt()) {
            0 -> {
                val task = LaunchedEffectTask(
                    second as TextInputHost?,
                    third as Function1<Any?, Any?>?,
                    fourth as InputSessionHolder?,
                    fifth as InputRequest?,
                    completion
                )
                // The scope passed to invoke becomes first; the session watcher is launched in it.
                task.first = value
                return task
            }
            // Kind 1 copies all five slots unchanged; here first is the text input state, not the
            // scope.
            1 -> return LaunchedEffectTask(
                first as TextInputState?,
                second as androidx.compose.runtime.State<Any?>?,
                third as InputService?,
                fourth as ImeOptionsHolder?,
                fifth as InputCallbacks?,
                completion,
                1
            )
            2 -> return LaunchedEffectTask(
                first as BringIntoViewRequester?,
                second as TextFieldValue?,
                third as TextInputState?,
                fourth as LayoutResultProxy?,
                fifth as OffsetMapping?,
                completion,
                2
            )
            3 -> {
                val task = LaunchedEffectTask(
                    third as RecomposerCore?,
                    fourth as RecomposerBlock?,
                    fifth as MonotonicFrameClock?,
                    completion
                )
                task.first = value
                return task
            }
            else -> {
                // The constructor takes the slots in the order second, fourth, third, fifth and
                // stores them back into the same slots.
                val task = LaunchedEffectTask(
                    second as GestureScope?,
                    fourth as Function3<Any?, Any?, Any?, Any?>?,
                    third as Function1<Any?, Any?>?,
                    fifth as SuspendBlock?,
                    completion
                )
                task.first = value
                return task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val holder = fourth as InputSessionHolder
                val host = second as TextInputHost
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                // On resume this body can only end with an exception: the result's failure or
                // NothingValueException. Either way the holder's session is cleared before it
                // propagates.
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        holder.session = null
                        throw e
                    }
                }
                ResultChecks.throwOnFailure(result)
                val scope = first as CoroutineScope?
                val view: View = host.view
                val inputMethodManager = InputMethodManagerWrapper(view)
                val session = InputSession(host.view, InputRequestAdapter(fifth as InputRequest?), inputMethodManager)
                // Only when TextInputFlags.enabled is set is a watcher for the holder and the
                // input method manager launched in the scope received by invoke.
                if (TextInputFlags.enabled) {
                    CoroutineBuilders.launch(scope, null, SessionWatcherLambda(holder, inputMethodManager, null, 0), 3)
                }
                val listener = third as Function1<Any?, Any?>?
                listener?.invoke(session)
                // The listener sees the session before the holder publishes it.
                holder.session = session
                try {
                    started = true
                    // The session call never completes normally; the coroutine stays suspended until cancelled
                    host.startInputSession(session, this)
                    // The value returned by startInputSession is not inspected; this step always
                    // reports suspended.
                    return suspended
                } catch (e: Throwable) {
                    // If starting throws, the holder does not keep a session that never started.
                    holder.session = null
                    throw e
                }
            }
            1 -> {
                val state = first as TextInputState?
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                // release runs on normal completion and on failure, so it acts as a finally for
                // the collection.
                try {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val holder = second as androidx.compose.runtime.State<Any?>?
                        val reader = ValueGetterLambda(holder, 11)
                        val source = SnapshotFlowSource(reader, null)
                        val flow = MappedFlow(source, 3)
                        // The collector forwards each value from the flow to the state, input
                        // service, IME options and callbacks taken from the slots.
                        val collector = FlowCollectorLambda(
                            state,
                            third as InputService?,
                            fourth as ImeOptionsHolder?,
                            fifth as InputCallbacks?,
                            1
                        )
                        // Set before collect because collect may suspend; the resume then only
                        // checks the result and releases the state.
                        started = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    TextFieldCleanup.release(state)
                    throw e
                }
                TextFieldCleanup.release(state)
                return UnitValue.INSTANCE
            }
            2 -> {
                val unit = UnitValue.INSTANCE
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val requester = first as BringIntoViewRequester
                    val fieldValue = second as TextFieldValue
                    val delegate = (third as TextInputState).delegate
                    val layoutResult = (fourth as LayoutResultProxy).value
                    val offsetMapper = fifth as OffsetMapping
                    started = true
                    // The caret offset is the larger end of the selection, mapped into the
                    // transformed text so that it indexes the laid-out string.
                    val offset = offsetMapper.originalToTransformed(TextRanges.max(fieldValue.selection))
                    val bounds: BoundsRect
                    // An offset at or past the end, as when the caret sits after the last
                    // character, uses the previous character's box: for text of length 3 and caret
                    // 3, the box of index 2 is requested.
                    if (offset < layoutResult.layoutInput.text.text.length) {
                        bounds = layoutResult.getBoundingBox(offset)
                    } else if (offset != 0) {
                        bounds = layoutResult.getBoundingBox(offset - 1)
                    } else {
                        // Empty text: use the height of a default-sized line
                        val size = TextSizing.computeDefaultSize(delegate.style, delegate.density, delegate.fontResolver)
                        // The rectangle is 1 wide at the origin; its height is the low 32 bits of
                        // the packed size, read as an Int and converted to Float.
                        bounds = BoundsRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val requestResult = requester.bringIntoView(bounds, this)
                    // This reduces to checking whether bringIntoView itself returned the
                    // suspension marker.
                    if ((if (requestResult !== suspended) unit else requestResult) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                val observerHandle: ObserverHandleLambda
                val job: CoroutineJob?
                var failure: Throwable? = null
                // First run: claim the recomposer, register observers, then run the block. The
                // cleanup after both branches runs on normal return, on failure and on resume
                // alike.
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    job = ContextJobs.job((first as CoroutineScope).coroutineContext)
                    val recomposer = third as RecomposerCore
                    // These checks throw before runnerJob is set, so nothing has been registered
                    // yet that would need undoing.
                    synchronized(recomposer.stateLock) {
                        val closeCause = recomposer.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        // Any state at or below ShuttingDown counts as shut down.
                        if ((recomposer.state.value as Recomposer.State).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        recomposer.updateStateLocked()
                    }
                    val applyObserver = RecomposerObserverLambda(third as RecomposerCore, 10)
                    SnapshotGlobals.advanceGlobal(SnapshotGlobals.emptyObserver)
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers += applyObserver
                    }
                    // observerHandle wraps applyObserver; dispose is called on it during the
                    // cleanup below.
                    observerHandle = ObserverHandleLambda(applyObserver, 11)
                    val info = (third as RecomposerCore).info
                    // Add this recomposer to the shared ordered set of running recomposers
                    var running: kotlinx.coroutines.flow.MutableStateFlow<Any?>
                    // The running set is a persistent linked set keyed by info: links maps each
                    // entry to its previous and next neighbour, with END_OF_CHAIN at both ends.
                    var current: OrderedPersistentSet
                    var updated: OrderedPersistentSet
                    do {
                        running = RecomposerCore.runningRecomposers
                        current = running.value as OrderedPersistentSet
                        val end = ChainMarkers.END_OF_CHAIN
                        val links = current.links
                        // Already present: updated stays identical to current, which ends the loop
                        // without a write.
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val newLinks = links.put(info, LinkNode(end, end))
                            updated = OrderedPersistentSet(info, info, newLinks)
                        } else {
                            // Appending: the old last node's next becomes info, and info gets
                            // previous last and next END_OF_CHAIN; first is kept and last becomes
                            // info.
                            val last = current.last
                            val node = links.get(last) as LinkNode
                            val newLinks = links.put(last, LinkNode(node.previous, info)).put(info, LinkNode(last, end))
                            updated = OrderedPersistentSet(current.first, info, newLinks)
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        val owner = third as RecomposerCore
                        // The list of compositions is taken under the lock, but invalidateAll runs
                        // outside it.
                        val compositions = synchronized(owner.stateLock) {
                            owner.compositionsLocked()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            (compositions[index] as ControlledComposition).invalidateAll()
                        }
                        val block = RecompositionBlockLambda(fourth as RecomposerBlock?, fifth as MonotonicFrameClock?, null, 12)
                        // The job and handle are saved into first and second because a resume
                        // enters the else branch below and has only these slots to reach them.
                        first = job
                        second = observerHandle
                        started = true
                        if (ScopeBuilders.coroutineScope(block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Failures are held rather than thrown, so the cleanup below runs first
                        // and then rethrows.
                        failure = e
                    }
                } else {
                    observerHandle = second as ObserverHandleLambda
                    job = first as CoroutineJob?
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                observerHandle.dispose()
                val recomposer = third as RecomposerCore
                synchronized(recomposer.stateLock) {
                    // Cleared only if it still holds this run's job, leaving a runner set by
                    // someone else untouched.
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    recomposer.updateStateLocked()
                }
                // Undoes the addition to runningRecomposers made above.
                RecomposerRegistry.removeRunning((third as RecomposerCore).info)
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope?
                    val gestureScope = second as GestureScope?
                    val handler = GestureHandlerLambda(
                        scope,
                        fourth as Function3<Any?, Any?, Any?, Any?>?,
                        third as Function1<Any?, Any?>?,
                        fifth as SuspendBlock?,
                        null
                    )
                    started = true
                    // detect may suspend; the resume only checks the result and returns.
                    if (GestureDetection.detect(gestureScope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Kind 4: onGesture goes into fourth and onEvent into third, matching the casts in create.
     */
    constructor(
        gestureScope: GestureScope?,
        onGesture: Function3<Any?, Any?, Any?, Any?>?,
        onEvent: Function1<Any?, Any?>?,
        block: SuspendBlock?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 4
        second = gestureScope
        fourth = onGesture
        third = onEvent
        fifth = block
    }

    /**
     * Kind 3: first and second start null; create fills first with the scope, and the run later
     * reuses both slots.
     */
    constructor(
        recomposer: RecomposerCore?,
        block: RecomposerBlock?,
        frameClock: MonotonicFrameClock?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 3
        third = recomposer
        fourth = block
        fifth = frameClock
    }

    /**
     * Kind 0: first stays null until create assigns the scope.
     */
    constructor(
        host: TextInputHost?,
        listener: Function1<Any?, Any?>?,
        holder: InputSessionHolder?,
        request: InputRequest?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 0
        second = host
        third = listener
        fourth = holder
        fifth = request
    }
}
