@file:Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS", "ACCIDENTAL_OVERRIDE")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import cz.dalnotor.trasch.R

import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.monotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.intrinsics.intercepted

/**
 * Suspend lambda with two arguments whose body is selected by [kind].
 * [first] and [second] hold the captured values; [caseId] is set once the body has been started.
 */
class SuspendWorker : SuspendLambda, to0, g40 {

    /**
     * Kinds that suspend set this to true just before their suspending call. Setting it any later
     * would make a resumed call start the work a second time.
     */
    @JvmField
    var caseId = false

    /**
     * Fixed at construction. It selects both the captured argument types in create and the body run in
     * invokeSuspend.
     */
    @JvmField
    val kind: Byte

    @JvmField
    val second: Any?

    @JvmField
    var first: Any?

    constructor(first: Any?, second: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(second: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.first = null
    }

    /**
     * Creates a fresh instance through create and runs its first pass with yq2.a as the result. For
     * kinds 2, 11 and those above 24, the suspension marker is returned whatever invokeSuspend returned.
     */
    override fun d(arg: Any?, completion: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val unit = yq2.a
        return when (kind.toInt()) {
            2 -> {
                (create(completion as g40?, arg as qw0?) as SuspendWorker).invokeSuspend(unit)
                suspended
            }
            11 -> {
                (create(completion as g40?, arg as CoroutineScope?) as SuspendWorker).invokeSuspend(unit)
                suspended
            }
            23 -> (create(completion as g40?, arg) as SuspendWorker).invokeSuspend(unit)
            in 0..24 -> (create(completion as g40?, arg as CoroutineScope?) as SuspendWorker).invokeSuspend(unit)
            else -> {
                (create(completion as g40?, arg as CoroutineScope?) as SuspendWorker).invokeSuspend(unit)
                suspended
            }
        }
    }

    /**
     * Builds a new instance with the same captured values and kind for each invocation. Kinds 2,
     * 3, 14, 18, 22 and 23 capture only second and take first from the value passed in.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> SuspendWorker(first as lf1?, second as ss0?, completion, 0)
            1 -> SuspendWorker(first as lf1?, second as ts0?, completion, 1)
            2 -> SuspendWorker(second as ea?, completion, 2).apply { first = value }
            3 -> SuspendWorker(second as qs1?, completion, 3).apply { first = value }
            4 -> SuspendWorker(first as qo?, second as wy1?, completion, 4)
            5 -> SuspendWorker(first as xo?, second as hm?, completion, 5)
            6 -> SuspendWorker(first as e10?, second as Runnable?, completion, 6)
            7 -> SuspendWorker(first as hs1?, second as ik2?, completion, 7)
            8 -> SuspendWorker(first as cj0?, second as zi0?, completion, 8)
            9 -> SuspendWorker(first as cj0?, second as xx0?, completion, 9)
            10 -> SuspendWorker(first as lf1?, second as jg1<*>?, completion, 10)
            11 -> SuspendWorker(first as l41?, second as o9?, completion, 11)
            12 -> SuspendWorker(first as ReloginInfo?, second as LinkSessionViewModel?, completion, 12)
            13 -> SuspendWorker(first as AppLink?, second as LinkSessionViewModel?, completion, 13)
            14 -> SuspendWorker(second as kp?, completion, 14).apply { first = value }
            15 -> SuspendWorker(first as k62?, second as to0?, completion, 15)
            16 -> SuspendWorker(first as TextClassifier?, second as to0?, completion, 16)
            17 -> SuspendWorker(first as QueryParams?, second as RaceViewModel?, completion, 17)
            18 -> SuspendWorker(second as sa?, completion, 18).apply { first = value }
            19 -> SuspendWorker(first as bc0?, second as c62?, completion, 19)
            20 -> SuspendWorker(first as ij0?, second as dv1?, completion, 20)
            21 -> SuspendWorker(first as xq?, second as ed?, completion, 21)
            22 -> SuspendWorker(second as QueryParams?, completion, 22).apply { first = value }
            23 -> SuspendWorker(second as jj0?, completion, 23).apply { first = value }
            24 -> SuspendWorker(first as iy1?, second as View?, completion, 24)
            else -> SuspendWorker(first as xc2?, second as ie1?, completion, 25)
        }
    }

    /**
     * Each kind runs in two passes. On the first call caseId is false, so the body starts its
     * work. Each suspending kind sets caseId to true before its suspending call, so a later call
     * resumes with that call's result instead of starting again.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = yq2.a
        val suspended = SuspensionState.COROUTINE_SUSPENDED

        return when (kind.toInt()) {
            0 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as lf1
                    val interaction = second as ss0?
                    caseId = true
                    if (source.a(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            1 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as lf1
                    val interaction = second as ts0?
                    caseId = true
                    if (source.a(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            2 -> {
                if (caseId) {
                    first as qw0?
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val session = first as qw0?
                    val owner = second as ea
                    // The argument is kept in first so the resumed call can read it back after
                    // suspension.
                    first = session
                    caseId = true
                    val continuation = su(1, intercepted())
                    continuation.t()
                    val holder = owner.K
                    val lock = holder.a
                    lock.b()
                    val entry = zk2(holder, lock)
                    holder.b.set(entry)
                    continuation.v(r7(session, owner, 3))
                    if (continuation.s() === suspended) {
                        return suspended
                    }
                }
                dj.n()
                null
            }
            3 -> {
                val scope: CoroutineScope?
                var resumed: Int
                if (caseId) {
                    scope = first as CoroutineScope?
                    ResultChecks.throwOnFailure(result)
                    resumed = 1
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = first as CoroutineScope?
                    resumed = 0
                }
                // Repeats while the loop sees scope.isActive. Each pass waits once on the frame
                // callback. After a resume, popup.k() is called only when the popup is attached
                // and its on-screen position differs from the last one seen.
                while (true) {
                    if (resumed != 0) {
                        val popup = second as qs1
                        val location = popup.n0
                        if (!popup.isAttachedToWindow) {
                            resumed = 0
                            continue
                        }
                        // getLocationOnScreen writes into the same array, so the next pass
                        // compares against the position just read.
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.U.getLocationOnScreen(location)
                        if (oldX == location[0] && oldY == location[1]) {
                            resumed = 0
                            continue
                        }
                        popup.k()
                        resumed = 0
                        continue
                    }
                    // Once the scope fails scope.isActive, the loop ends and yq2.a is returned without a
                    // further wait.
                    if (!scope!!.isActive) {
                        return outcome
                    }
                    val frameCallback = s6.Q
                    // Stored before suspending so the resumed call can read the scope back from
                    // first.
                    first = scope
                    caseId = true
                    // If the context holds the nq0.i0 element, the loop ends after wt1.b() and the
                    // body returns null.
                    if (context.get(nq0.i0) != null) {
                        wt1.b()
                        break
                    }
                    if (context.monotonicFrameClock.withFrameNanos(frameCallback, this) === suspended) {
                        return suspended
                    }
                    resumed = 1
                }
                null
            }
            4 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as qo?
                    val collector = da(second as wy1?, 4)
                    caseId = true
                    if (li3.a(source, collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            5 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as xo?
                    val target = second as hm?
                    caseId = true
                    if (li3.a(source, target, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            6 -> {
                // The steps after the animation run both when it finished without suspending and
                // on resume: the flag is set to false first, then the Runnable runs.
                val state = first as e10
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animation = state.f
                    caseId = true
                    // Asks for a change of minus the current animation.b.
                    val animated = animation.b(0.0f - animation.b, this)
                    if ((if (animated !== suspended) outcome else animated) === suspended) {
                        return suspended
                    }
                }
                state.c.a.setValue(false)
                (second as Runnable).run()
                outcome
            }
            7 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as hs1?
                    val target = second as ik2?
                    val block = u40(target, 1)
                    caseId = true
                    val dispatcher = qh2.a
                    val finished = j23.c(o9(source, dispatcher, block, null, 5), this)
                    if ((if (finished !== suspended) outcome else finished) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            8 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = first as cj0
                    val bounds = second as zi0
                    val boundA = bounds.a
                    val boundB = bounds.b
                    val boundD = bounds.d
                    val boundC = bounds.c
                    // The bounds are read before caseId is set, and the target fields are written
                    // before target.b is called.
                    caseId = true
                    target.a = boundA
                    target.b = boundB
                    target.c = boundD
                    target.d = boundC
                    val finished = target.b(this)
                    if ((if (finished !== suspended) outcome else finished) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            9 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = first as cj0
                    val value = second as xx0?
                    caseId = true
                    if (target.a(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            10 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A new list is created for each start, so separate invocations do not share
                    // collected items.
                    val collected = ArrayList<Any?>()
                    val flow = (first as lf1).a
                    val collector = bb0(collected, second as jg1<*>?, 2)
                    caseId = true
                    u92.k(flow, collector, this)
                    outcome = suspended
                }
                outcome
            }
            11 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                    dj.n()
                    null
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as l41?
                    val block = second as o9?
                    caseId = true
                    pr1.a(source, block, this)
                    suspended
                }
            }
            12 -> {
                val request = first as ReloginInfo
                // Only HttpException and IOException become TokenRefreshFailed. Any other
                // exception propagates and leaves the UI state unchanged.
                val refresh: TokenRefreshState = try {
                    val token = if (caseId) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val api = RaceApi(request.server)
                        val oldToken = request.token
                        caseId = true
                        val refreshed = suspendCall(this) { api.renewToken(oldToken) }
                        if (refreshed === suspended) {
                            return suspended
                        }
                        refreshed
                    }
                    TokenRefreshed(token as String)
                } catch (e: HttpException) {
                    val code = e.code
                    val detail = e.detail
                    Log.w("TraSCH", "token-obnova: HTTP $code $detail")
                    TokenRefreshFailed(detail)
                } catch (e: IOException) {
                    // Any I/O failure is reported as "offline", with no log line.
                    TokenRefreshFailed("offline")
                }
                val uiState = (second as LinkSessionViewModel).uiState
                // Retries with a freshly read value until h accepts the pair. This runs after both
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
                val serverUrl = request.endpoint
                try {
                    val loggedIn = if (caseId) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val api = RaceApi(serverUrl)
                        val code = request.id
                        caseId = true
                        val profile = suspendCall(this) { api.login(code) }
                        if (profile === suspended) {
                            return suspended
                        }
                        profile
                    }
                    val profile = loggedIn as AuthConfig
                    val login = Selection(request, profile)
                    // When confirmation is needed, the login is only put into the UI state.
                    // finishLogin is not called on this path.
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
                    // HTTP 401 maps to Unauthorized. Every other HTTP status keeps its code in
                    // HttpError.
                    val error: LoginError = if (code == 401) Unauthorized else HttpError(code)
                    // The copy is rebuilt on each attempt so the error is applied to the latest
                    // state value.
                    do {
                        val value = uiState.value
                        val updated = UiState.copy(value as UiState, null, false, null, error, false, null, false, 245)
                    } while (!uiState.compareAndSet(value, updated))
                    outcome
                } catch (e: IOException) {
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
                val job: Job
                val loaded: Any?
                if (caseId) {
                    job = first as Job
                    loaded = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Started before the suspending call so it runs while the value is loaded. It
                    // is stored in first so the resumed call can reach it.
                    job = Coroutines.launch(first as CoroutineScope?, null, a70(2, null), 3)
                    loaded = try {
                        val source = second as kp
                        first = job
                        caseId = true
                        val value = source.k(this)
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
                val picked: qe1? = try {
                    loaded as qe1?
                } catch (e: Throwable) {
                    job.cancel(null)
                    throw e
                }
                job.cancel(null)
                picked
            }
            15 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollState = first as k62
                    val block = second as to0?
                    caseId = true
                    if (scrollState.f(pg1.UserInput, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            16 -> {
                var classified: Any? = null
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                    classified = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // With a null classifier, the block is never started, caseId stays false and
                    // null is returned.
                    val classifier = first as TextClassifier?
                    if (classifier != null) {
                        val block = second as to0
                        caseId = true
                        val value = block.d(classifier, this)
                        // The suspension marker is passed through as is, so the caller sees the
                        // suspension.
                        classified = if (value === suspended) suspended else value
                    }
                }
                classified
            }
            17 -> {
                val session = first as QueryParams
                val viewModel = second as RaceViewModel
                try {
                    if (caseId) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val api = RaceApi(session.server)
                        val token = session.token
                        caseId = true
                        val sent = suspendCall(this) { api.send("POST", "dnf", token, JSONObject()) }
                        if ((if (sent !== suspended) outcome else sent) === suspended) {
                            return suspended
                        }
                    }
                    // After the request returns, the session is saved with a copied profile.
                    // Tracking is then stopped and the UI state is replaced by a new RaceUiState
                    // built from the saved session.
                    val updated = QueryParams.withConfig(
                        session,
                        session.session.copy(finished = false, dnf = true)
                    )
                    viewModel.sessionStore.save(updated)
                    AppStateHolder.stopTracking(viewModel.context)
                    val uiState = viewModel.uiState
                    // The previous value is only read, so the loop retries until h accepts the
                    // swap to the new state.
                    do {
                        val value = uiState.value
                        value as RaceUiState
                    } while (!uiState.compareAndSet(value, RaceUiState(updated)))
                    outcome
                } catch (e: HttpException) {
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
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope?
                    val owner = second as sa
                    // The collector receives both the owner and the scope captured in first.
                    val flow = owner.X.a
                    val collector = bb0(owner, scope, 3)
                    caseId = true
                    u92.k(flow, collector, this)
                    outcome = suspended
                }
                outcome
            }
            19 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val event = first as bc0
                    // When event.b is set, both axes of the offset are negated before it is handed
                    // on.
                    val sign: Float = if (event.b) {
                        -1.0f
                    } else {
                        1.0f
                    }
                    val scrollState = (second as c62).w0
                    val packed = event.a
                    // The offset packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // The low part is masked because toLong() sign-extends: a negative bit pattern
                    // for y would otherwise fill the upper 32 bits and overwrite x.
                    val offset = (x.toRawBits().toLong() shl 32) or
                            (y.toRawBits().toLong() and 0xffffffffL)
                    caseId = true
                    if (scrollState.b(offset, false, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            20 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = first as ij0
                    val collector = ib2(second as dv1?, 1)
                    caseId = true
                    if (flow.g(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            21 -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = (first as xq).d as qc?
                    val target: Float = 0.0f
                    val spec = second as ed?
                    caseId = true
                    if (qc.a(animatable, target, spec, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            22 -> {
                // Any failure of the stop request, whether it is thrown when starting or on
                // resume, is swallowed, and yq2.a is returned.
                first as CoroutineScope?
                if (caseId) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // A failed stop request is ignored.
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val session = second as QueryParams
                    try {
                        val api = RaceApi(session.server)
                        val token = session.token
                        // first is cleared before suspending, so the resumed call finds no
                        // captured argument in it.
                        first = null
                        caseId = true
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
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val value = first
                    val collector = second as jj0
                    caseId = true
                    if (collector.j(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            24 -> {
                val recomposer = first as iy1
                val view = second as View
                // The view tag is cleared both on failure and on normal completion, but only while
                // ax2.b still maps the view to this recomposer. A view that was already reassigned
                // keeps its tag.
                try {
                    if (caseId) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        caseId = true
                        val finished = uc3.a(recomposer.u, gy1(2, null, 0), this)
                        if ((if (finished !== suspended) outcome else finished) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    if (ax2.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    // The error is rethrown after cleanup, so callers still see the failure.
                    throw e
                }
                if (ax2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                outcome
            }
            else -> {
                if (caseId) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow: ij0 = first as xc2
                    val collector = k9(second as ie1?, 2)
                    caseId = true
                    if (flow.g(collector, this) === suspended) {
                        return suspended
                    }
                }
                dj.n()
                null
            }
        }
    }
}
