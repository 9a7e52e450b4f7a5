/*
 * Runs one of 26 suspend bodies chosen by a kind number, for example emitting interactions,
 * collecting flows, animating, tracking a popup, sending network requests that update view-model
 * state, and clearing a recomposer's view tag. create treats any kind outside 0..24 as 25. A
 * caller uses call, which builds a fresh instance through create from the captured first and
 * second plus the call's argument. It then runs invokeSuspend once with the unit value.
 * invokeSuspend is a two-pass state machine keyed on started: the first pass starts the work and
 * may return the suspension marker, and the resume pass only checks the result and finishes.
 * Several kinds overwrite first during the first pass so that the value survives the suspension.
 */
@file:Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS", "ACCIDENTAL_OVERRIDE")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import androidx.compose.runtime.MutableState
import cz.dalnotor.trasch.R

import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.platform.compositionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.intrinsics.intercepted
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.Continuation

/**
 * Suspend lambda with two arguments whose body is selected by [kind].
 * [first] and [second] hold the captured values; [started] is set once the body has been started.
 */
class SuspendWorker : SuspendLambda, SuspendCallable, ResumeHandle {

    /**
     * Stays false until a body reaches its suspending step, and nothing shown resets it. An
     * instance therefore starts its work at most once, and every later invokeSuspend goes down the
     * resume branch.
     */
    @JvmField
    var started = false

    /**
     * Fixed at construction. It selects both the captured argument types in create and the body run in
     * invokeSuspend.
     */
    @JvmField
    val kind: Byte

    /**
     * Captured when the lambda is made and never reassigned. create passes it to the new instance,
     * and invokeSuspend casts it again to the type that the kind expects.
     */
    @JvmField
    val second: Any?

    @JvmField
    var first: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        // Used for kinds whose two values are both captured up front. first stays mutable because
        // kinds 2, 3, 14 and 22 later replace it with a scope, a job or null across a suspension.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used by create for kinds 2, 3, 14, 18, 22 and 23, where only second is captured. first
     * starts as null, and create then fills it with the call's argument through apply.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.first = null
    }

    /**
     * Creates a fresh instance through create and runs its first pass with UnitValue.INSTANCE as the result. For
     * kinds 2, 11 and those above 24, the suspension marker is returned whatever invokeSuspend returned.
     */
    override fun call(argument: Any?, completion: Any?): Any? {
        // The receiving instance only serves as a template holding kind, first and second. The
        // work always runs on the copy that create returns, so the template's started flag is
        // never touched.
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        // Kind 23 is matched before the range, so its argument reaches create without a cast.
        // Every other kind in 0..24 except 2 and 11 returns the first pass's own value, which is
        // the marker only if that pass actually suspended.
        return when (kind.toInt()) {
            2 -> {
                (create(completion as ResumeHandle?, argument as SessionScope?) as SuspendWorker).invokeSuspend(unit)
                suspended
            }
            11 -> {
                (create(completion as ResumeHandle?, argument as CoroutineScope?) as SuspendWorker).invokeSuspend(unit)
                suspended
            }
            23 -> (create(completion as ResumeHandle?, argument) as SuspendWorker).invokeSuspend(unit)
            in 0..24 -> (create(completion as ResumeHandle?, argument as CoroutineScope?) as SuspendWorker).invokeSuspend(unit)
            else -> {
                (create(completion as ResumeHandle?, argument as CoroutineScope?) as SuspendWorker).invokeSuspend(unit)
                suspended
            }
        }
    }

    /**
     * For kinds with two captured values the value argument is ignored, while kinds 2, 3, 14, 18,
     * 22 and 23 store it in first. The casts check each captured value against the kind's expected
     * type, so a non-null value of the wrong type fails here with ClassCastException before any
     * body runs.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (kind.toInt()) {
            // Kinds 0 and 1 capture the same types and run identical bodies.
            0 -> SuspendWorker(first as InteractionEmitter?, second as Interaction?, completion, 0)
            1 -> SuspendWorker(first as InteractionEmitter?, second as Interaction?, completion, 1)
            2 -> SuspendWorker(second as SessionOwner?, completion, 2).apply { first = value }
            3 -> SuspendWorker(second as PositionedPopup?, completion, 3).apply { first = value }
            4 -> SuspendWorker(first as SourceFlow?, second as FlowTarget?, completion, 4)
            5 -> SuspendWorker(first as DirectSourceFlow?, second as DirectCollector?, completion, 5)
            6 -> SuspendWorker(first as OffsetAnimationOwner?, second as Runnable?, completion, 6)
            7 -> SuspendWorker(first as DispatchedSource?, second as DispatchedTarget?, completion, 7)
            8 -> SuspendWorker(first as AnimatedTarget?, second as TargetBounds?, completion, 8)
            9 -> SuspendWorker(first as AnimatedTarget?, second as TargetValue?, completion, 9)
            10 -> SuspendWorker(first as InteractionEmitter?, second as MutableState<*>?, completion, 10)
            11 -> SuspendWorker(first as EndlessSource?, second as ScopedFlowBlock?, completion, 11)
            12 -> SuspendWorker(first as ReloginInfo?, second as LinkSessionViewModel?, completion, 12)
            13 -> SuspendWorker(first as AppLink?, second as LinkSessionViewModel?, completion, 13)
            14 -> SuspendWorker(second as AwaitedValue?, completion, 14).apply { first = value }
            15 -> SuspendWorker(first as ScrollableTarget?, second as SuspendCallable?, completion, 15)
            16 -> SuspendWorker(first as TextClassifier?, second as SuspendCallable?, completion, 16)
            17 -> SuspendWorker(first as Login?, second as RaceViewModel?, completion, 17)
            18 -> SuspendWorker(second as EventSourceOwner?, completion, 18).apply { first = value }
            19 -> SuspendWorker(first as ScrollRequest?, second as ScrollDispatcher?, completion, 19)
            20 -> SuspendWorker(first as CollectableFlow?, second as CollectedTarget?, completion, 20)
            21 -> SuspendWorker(first as AnimatableHolder?, second as AnimationSpecRef?, completion, 21)
            22 -> SuspendWorker(second as Login?, completion, 22).apply { first = value }
            23 -> SuspendWorker(second as ValueEmitter?, completion, 23).apply { first = value }
            24 -> SuspendWorker(first as RecomposerHost?, second as View?, completion, 24)
            else -> SuspendWorker(first as EndlessFlow?, second as EndlessTarget?, completion, 25)
        }
    }

    /**
     * Each kind runs in two passes. On the first call started is false, so the body starts its
     * work. Each suspending kind sets started to true before its suspending call, so a later call
     * resumes with that call's result instead of starting again.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // outcome starts as the unit value and becomes the marker only when a started call
        // suspends. Most kinds return it at the end, so a body that finishes on its first pass
        // returns the unit value.
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspensionState.COROUTINE_SUSPENDED

        // Every branch runs ResultChecks.throwOnFailure(result) on both passes, so a failure
        // handed to a resume is thrown inside the body before any later step. Kinds 12, 13, 17 and
        // 24 can therefore catch or clean up after it.
        return when (kind.toInt()) {
            0 -> {
                // On resume the emit has already finished, so only the result check runs and the
                // unit value is returned.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as InteractionEmitter
                    val interaction = second as Interaction?
                    started = true
                    // emit receives this instance as its continuation. The marker is passed up
                    // only when emit actually suspended, and otherwise the first pass returns the
                    // unit value.
                    if (source.emit(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as InteractionEmitter
                    val interaction = second as Interaction?
                    started = true
                    if (source.emit(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            2 -> {
                // On resume first is only cast back. A resume, and a first pass whose continuation
                // did not suspend, both fall through to NeverReturns.reached and null.
                if (started) {
                    first as SessionScope?
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val session = first as SessionScope?
                    val owner = second as SessionOwner
                    // first is written back so that the resume pass can cast the same session
                    // scope again.
                    first = session
                    started = true
                    // The continuation wraps the intercepted form of this instance. Its getResult
                    // below decides whether this body stays suspended.
                    val continuation = CancellableSuspension(1, intercepted())
                    continuation.initCancellability()
                    val holder = owner.sessions
                    val lock = holder.lock
                    // The lock is acquired and a SessionEntry holding the holder and lock is
                    // stored in holder.current before the cancellation handler is attached. Both
                    // are therefore in place by the time cancellation can run that handler with
                    // the session and owner.
                    lock.acquire()
                    val entry = SessionEntry(holder, lock)
                    holder.current.set(entry)
                    continuation.invokeOnCancellation(SessionCancelHandler(session, owner, 3))
                    // getResult returns the marker while the continuation has not been resumed,
                    // and the body passes it up to stay suspended.
                    if (continuation.getResult() === suspended) {
                        return suspended
                    }
                }
                NeverReturns.reached()
                null
            }
            3 -> {
                val scope: CoroutineScope?
                var resumed: Int
                // resumed is 1 when this pass follows a frame wait, so the loop first checks the
                // popup position. A fresh start with 0 goes straight to the active check.
                if (started) {
                    scope = first as CoroutineScope?
                    ResultChecks.throwOnFailure(result)
                    resumed = 1
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = first as CoroutineScope?
                    resumed = 0
                }
                // Repeats while the loop sees scope.isActive. Each pass waits once on the frame
                // callback. After a resume, popup.updatePosition() is called only when the popup is attached
                // and its on-screen position differs from the last one seen.
                while (true) {
                    if (resumed != 0) {
                        // The position check runs only right after a frame, and each of its
                        // outcomes resets resumed before looping back to the active check.
                        val popup = second as PositionedPopup
                        // locationOnScreen is the popup's own stored array. Its old values are
                        // saved, then getLocationOnScreen overwrites it in place, so the array
                        // keeps the newest position for the next frame's comparison.
                        val location = popup.locationOnScreen
                        // A detached popup skips the comparison entirely, so its stored position
                        // stays at the last value read while attached.
                        if (!popup.isAttachedToWindow) {
                            resumed = 0
                            continue
                        }
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.composeView.getLocationOnScreen(location)
                        // For example, an old position of (100, 200) and a new one of (100, 240)
                        // differ in y, so updatePosition runs. (100, 200) against (100, 200) skips
                        // it.
                        if (oldX == location[0] && oldY == location[1]) {
                            resumed = 0
                            continue
                        }
                        popup.updatePosition()
                        resumed = 0
                        continue
                    }
                    // Once the scope fails scope.isActive, the loop ends and UnitValue.INSTANCE is returned without a
                    // further wait.
                    if (!scope!!.isActive) {
                        return outcome
                    }
                    // The frame callback does nothing, so the wait only paces the loop to one pass
                    // per frame.
                    val frameCallback = UnitLambda.NO_OP
                    // first and started are set before every wait, so a resume restores the scope
                    // and re-enters the loop with resumed set to 1.
                    first = scope
                    started = true
                    // If the context holds the InfiniteAnimationPolicy.Key element, the loop ends after InfiniteAnimations.onInfiniteOperation() and the
                    // body returns null.
                    if (context.get(InfiniteAnimationPolicy.Key) != null) {
                        InfiniteAnimations.onInfiniteOperation()
                        break
                    }
                    // The frame clock is taken from this coroutine's context. When withFrameNanos
                    // returns without suspending, resumed is set and the position check runs on
                    // the next loop pass at once.
                    if (context.monotonicFrameClock.withFrameNanos(frameCallback, this) === suspended) {
                        return suspended
                    }
                    resumed = 1
                }
                null
            }
            4 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The target is wrapped in a TargetCollector before collection, and the marker
                    // is passed up only if Flows.collect suspended.
                    val source = first as SourceFlow?
                    val collector = TargetCollector(second as FlowTarget?, 4)
                    started = true
                    if (Flows.collect(source, collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            5 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Unlike kind 4, the target is handed to Flows.collect as it is, without a
                    // wrapper.
                    val source = first as DirectSourceFlow?
                    val target = second as DirectCollector?
                    started = true
                    if (Flows.collect(source, target, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            6 -> {
                // The owner is read before the branch because the finishing steps after it run on
                // both passes.
                val state = first as OffsetAnimationOwner
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // For example, a current value of 0.3 requests a change of -0.3, and a value
                    // of -1.5 requests +1.5.
                    val animation = state.animation
                    started = true
                    // Asks for a change of minus the current animation.value.
                    val animated = animation.animateBy(0.0f - animation.value, this)
                    // Returning the marker here skips the finishing steps, which therefore run
                    // only once the animation has completed, either on this pass or on resume.
                    if ((if (animated !== suspended) outcome else animated) === suspended) {
                        return suspended
                    }
                }
                // A failure thrown by throwOnFailure on resume skips both steps, so running stays
                // as it was and the Runnable does not run.
                state.status.running.setValue(false)
                (second as Runnable).run()
                outcome
            }
            7 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as DispatchedSource?
                    val target = second as DispatchedTarget?
                    val block = DispatchedTargetBlock(target, 1)
                    started = true
                    // The source, the dispatcher from DispatcherHolder and the wrapped target go
                    // into a ScopedFlowBlock. That block runs through
                    // CoroutineScopes.coroutineScope with this instance as its continuation.
                    val dispatcher = DispatcherHolder.dispatcher
                    val finished = CoroutineScopes.coroutineScope(ScopedFlowBlock(source, dispatcher, block, null, 5), this)
                    if ((if (finished !== suspended) outcome else finished) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            8 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = first as AnimatedTarget
                    val bounds = second as TargetBounds
                    val firstBound = bounds.first
                    val secondBound = bounds.second
                    val fourthBound = bounds.fourth
                    val thirdBound = bounds.third
                    // The bounds are read before started is set, and the target fields are written
                    // before target.animate is called.
                    started = true
                    // The third and fourth bounds cross over: target.third takes bounds.fourth and
                    // target.fourth takes bounds.third, while the first two map straight across.
                    target.first = firstBound
                    target.second = secondBound
                    target.third = fourthBound
                    target.fourth = thirdBound
                    val finished = target.animate(this)
                    if ((if (finished !== suspended) outcome else finished) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            9 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = first as AnimatedTarget
                    val value = second as TargetValue?
                    started = true
                    // animateTo receives the captured value as its target. A null value passes
                    // through, because the cast allows it.
                    if (target.animateTo(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            10 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A new list is made for each run, so nothing collected carries over between
                    // separate calls.
                    val collected = ArrayList<Any?>()
                    val flow = (first as InteractionEmitter).interactions
                    val collector = FlowValueCollector(collected, second as MutableState<*>?, 2)
                    started = true
                    SharedFlows.collect(flow, collector, this)
                    // The marker is returned whatever SharedFlows.collect returned. Only a later
                    // resume ends this kind, and it returns the unit value.
                    outcome = suspended
                }
                outcome
            }
            11 -> {
                // A resume leads to NeverReturns.reached and null, while the first pass returns
                // the marker whatever EndlessFlows.collect returned.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    NeverReturns.reached()
                    null
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as EndlessSource?
                    val block = second as ScopedFlowBlock?
                    started = true
                    EndlessFlows.collect(source, block, this)
                    suspended
                }
            }
            12 -> {
                val request = first as ReloginInfo
                // The try covers both passes. An HttpException or IOException delivered on resume
                // through throwOnFailure is therefore mapped to TokenRefreshFailed just like one
                // thrown on the first pass, and any other exception propagates unchanged.
                val refresh: TokenRefreshState = try {
                    val token = if (started) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val api = RaceApi(request.server)
                        val oldToken = request.token
                        started = true
                        // renewToken runs through suspendCall with this instance as continuation.
                        // Whether it comes back at once or on resume, its value is cast to String
                        // and wrapped in TokenRefreshed.
                        val refreshed = suspendCall(this) { api.renewToken(oldToken) }
                        if (refreshed === suspended) {
                            return suspended
                        }
                        refreshed
                    }
                    TokenRefreshed(token as String)
                } catch (e: HttpException) {
                    // The HTTP status and detail are both logged as a warning, but only the detail
                    // goes into TokenRefreshFailed.
                    val code = e.code
                    val detail = e.detail
                    Log.w("TraSCH", "token-obnova: HTTP $code $detail")
                    TokenRefreshFailed(detail)
                } catch (e: IOException) {
                    // Any IOException becomes the fixed failure text offline, and nothing is
                    // logged.
                    TokenRefreshFailed("offline")
                }
                val uiState = (second as LinkSessionViewModel).uiState
                // Retries with a freshly read value until compareAndSet accepts the pair. This runs after both
                // success and the handled failures, so refresh is written in every case.
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(
                            value,
                            UiState.copy(value as UiState, null, false, null, null, false, refresh, false, 191)
                        )
                    ) {
                        break
                    }
                }
                outcome
            }
            13 -> {
                val viewModel = second as LinkSessionViewModel
                val uiState = viewModel.uiState
                val request = first as AppLink
                val serverUrl = request.server
                // The try has the same layout as in kind 12, so login failures delivered on resume
                // reach the same handlers as those thrown on the first pass.
                try {
                    val loggedIn = if (started) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val api = RaceApi(serverUrl)
                        val code = request.token
                        started = true
                        val profile = suspendCall(this) { api.login(code) }
                        if (profile === suspended) {
                            return suspended
                        }
                        profile
                    }
                    // The login value is cast to SessionStatus and paired with the original
                    // request, so the server and token stay available in the LoginResult.
                    val profile = loggedIn as SessionStatus
                    val login = LoginResult(request, profile)
                    // If hasSelectionChanged holds for the profile, the result is stored in
                    // uiState and onSelection is not called. Otherwise onSelection receives it,
                    // and uiState is not written here.
                    if (viewModel.hasSelectionChanged(profile)) {
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(
                                value,
                                UiState.copy(value as UiState, null, false, login, null, false, null, false, 249)
                            )
                        )
                        return outcome
                    }
                    viewModel.onSelection(login)
                    outcome
                } catch (e: HttpException) {
                    val code = e.code
                    Log.w("TraSCH", "login $serverUrl: HTTP $code ${e.detail}")
                    // Status 401 maps to Unauthorized, and any other code, for example 500, maps
                    // to an HttpError carrying that code.
                    val error: LoginError = if (code == 401) Unauthorized else HttpError(code)
                    do {
                        val value = uiState.value
                        // The error is written with the same compare-and-set retry as the other
                        // paths, so a concurrent update between the read and the write only causes
                        // another attempt.
                        val updated = UiState.copy(value as UiState, null, false, null, error, false, null, false, 245)
                    } while (!uiState.compareAndSet(value, updated))
                    outcome
                } catch (e: IOException) {
                    // A connection failure keeps the whole request inside ConnectionError, and the
                    // exception itself is logged along with the server.
                    Log.w("TraSCH", "login $serverUrl: spojen\u00ed selhalo", e)
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                UiState.copy(value as UiState, null, false, null, ConnectionError(request), false, null, false, 245)
                            )
                        ) {
                            break
                        }
                    }
                    outcome
                }
            }
            14 -> {
                // first holds the launched job across the suspension, replacing the scope it held
                // on the first pass.
                val job: Job
                val loaded: Any?
                if (started) {
                    job = first as Job
                    loaded = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // A failure delivered on resume cancels the job before it is rethrown, so
                        // the job never outlives a failed wait.
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The WaitingBlock job is launched in the captured scope before the wait
                    // starts. Every path that ends the body from here, whether by success, failure
                    // or a failed cast, cancels it.
                    job = CoroutineBuilders.launch(first as CoroutineScope?, null, WaitingBlock(2, null), 3)
                    loaded = try {
                        val source = second as AwaitedValue
                        first = job
                        started = true
                        val value = source.await(this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // The cast is inside its own try so that a failed cast still reaches job.cancel(null)
                // before the error propagates.
                val picked: AwaitedResult? = try {
                    loaded as AwaitedResult?
                } catch (e: Throwable) {
                    job.cancel(null)
                    throw e
                }
                // On success the job is cancelled as well, so it only lives while the await is
                // pending.
                job.cancel(null)
                picked
            }
            15 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollState = first as ScrollableTarget
                    val block = second as SuspendCallable?
                    started = true
                    // The captured block runs inside the scroll at MutatePriority.UserInput, with
                    // this instance as the scroll's continuation.
                    if (scrollState.scroll(MutatePriority.UserInput, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            16 -> {
                var classified: Any? = null
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    classified = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // With a null classifier, the block is never started, started stays false and
                    // null is returned.
                    val classifier = first as TextClassifier?
                    if (classifier != null) {
                        val block = second as SuspendCallable
                        started = true
                        val value = block.call(classifier, this)
                        // classified carries the marker when the block suspends and the block's
                        // own value otherwise. On resume it takes the resumed result.
                        classified = if (value === suspended) suspended else value
                    }
                }
                classified
            }
            17 -> {
                val session = first as Login
                val viewModel = second as RaceViewModel
                try {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val api = RaceApi(session.server)
                        val token = session.token
                        started = true
                        // The dnf request is sent with the session token and an empty JSON body.
                        // Only whether it suspended matters here, because its value is not used.
                        val sent = suspendCall(this) { api.send("POST", "dnf", token, JSONObject()) }
                        if ((if (sent !== suspended) outcome else sent) === suspended) {
                            return suspended
                        }
                    }
                    // Only after the request succeeds is the session copied with finished set to
                    // false and dnf set to true. The copy is then saved, tracking is stopped, and
                    // uiState is replaced by a new RaceUiState built from it, in that order.
                    val updated = Login.withConfig(
                        session,
                        session.session.copy(finished = false, dnf = true)
                    )
                    viewModel.sessionStore.save(updated)
                    AppStateHolder.stopTracking(viewModel.context)
                    val uiState = viewModel.uiState
                    // The previous value is only read, so the loop retries until compareAndSet accepts the
                    // swap to the new state.
                    do {
                        val value = uiState.value
                        value as RaceUiState
                    } while (!uiState.compareAndSet(value, RaceUiState(updated)))
                    outcome
                } catch (e: HttpException) {
                    // Both the HTTP handler and the connection handler write the same copy of the
                    // current RaceUiState, and only the logged message differs between them. The
                    // stored session is not changed on either failure.
                    Log.w("TraSCH", "dnf: HTTP ${e.code} ${e.detail}")
                    val uiState = viewModel.uiState
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, RaceUiState.copy(value as RaceUiState, null, false, true, false, false, 25))) {
                            break
                        }
                    }
                    outcome
                } catch (e: IOException) {
                    Log.w("TraSCH", "dnf: spojen\u00ed selhalo", e)
                    val uiState = viewModel.uiState
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, RaceUiState.copy(value as RaceUiState, null, false, true, false, false, 25))) {
                            break
                        }
                    }
                    outcome
                }
            }
            18 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope?
                    val owner = second as EventSourceOwner
                    val flow = owner.source.flow
                    // The owner and the captured scope go to the collector. As in kind 10, the
                    // marker is returned whatever SharedFlows.collect returned.
                    val collector = FlowValueCollector(owner, scope, 3)
                    started = true
                    SharedFlows.collect(flow, collector, this)
                    outcome = suspended
                }
                outcome
            }
            19 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val event = first as ScrollRequest
                    // When event.reverse is set, both axes of the offset are negated before it is handed
                    // on.
                    val sign: Float = if (event.reverse) {
                        -1.0f
                    } else {
                        1.0f
                    }
                    val scrollState = (second as ScrollDispatcher).scroller
                    val packed = event.offset
                    // The offset packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // y's bits are masked after widening to Long, because a negative Int would
                    // otherwise sign-extend into the high 32 bits and overwrite x.
                    val offset = (x.toRawBits().toLong() shl 32) or
                            (y.toRawBits().toLong() and 0xffffffffL)
                    started = true
                    if (scrollState.scrollBy(offset, false, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            20 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = first as CollectableFlow
                    // The target is wrapped in a TargetCollectorLambda, and the flow's own collect
                    // is called with this instance as continuation.
                    val collector = TargetCollectorLambda(second as CollectedTarget?, 1)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            21 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Unlike kind 6, the target here is the absolute value 0.0 rather than a
                    // change, and it is animated with the captured spec.
                    val animatable = (first as AnimatableHolder).animatable as AnimatableValue?
                    val target: Float = 0.0f
                    val spec = second as AnimationSpecRef?
                    started = true
                    if (AnimatableValue.animateTo(animatable, target, spec, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            22 -> {
                // Any failure of the stop request, whether it is thrown when starting or on
                // resume, is swallowed, and UnitValue.INSTANCE is returned.
                first as CoroutineScope?
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // A failed stop request is ignored.
                    }
                } else {
                    // This check sits outside the try, so a failure passed into the first pass is
                    // thrown and not swallowed.
                    ResultChecks.throwOnFailure(result)
                    val session = second as Login
                    try {
                        val api = RaceApi(session.server)
                        val token = session.token
                        // first is cleared before the request, so the captured scope is not held
                        // across the suspension.
                        first = null
                        started = true
                        val sent = suspendCall(this) { api.send("POST", "stop", token, JSONObject()) }
                        if ((if (sent !== suspended) outcome else sent) === suspended) {
                            outcome = suspended
                        }
                    } catch (e: Throwable) {
                        // A failed stop request is ignored.
                    }
                }
                outcome
            }
            23 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // first holds the value given to call, which create stored without a cast, and
                    // it is emitted as it is.
                    val value = first
                    val collector = second as ValueEmitter
                    started = true
                    if (collector.emit(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            24 -> {
                val recomposer = first as RecomposerHost
                val view = second as View
                // The view tag is cleared both on failure and on normal completion, but only while
                // view.compositionContext still maps the view to this recomposer. A view that was already reassigned
                // keeps its tag.
                try {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        started = true
                        // RecomposeBlock runs through Builders.withContext in the recomposer's
                        // effect context. This pass finishes only when that call returns, at once
                        // or on resume.
                        val finished = Builders.withContext(recomposer.effectContext, RecomposeBlock(2, null, 0), this)
                        if ((if (finished !== suspended) outcome else finished) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    if (view.compositionContext === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    // The original failure is rethrown after the conditional tag clear, so callers
                    // still see it.
                    throw e
                }
                if (view.compositionContext === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                outcome
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The collector wraps the captured target. A return from collect, at once or
                    // on resume, leads to NeverReturns.reached and null.
                    val flow: CollectableFlow = first as EndlessFlow
                    val collector = EndlessCollector(second as EndlessTarget?, 2)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                NeverReturns.reached()
                null
            }
        }
    }
}
