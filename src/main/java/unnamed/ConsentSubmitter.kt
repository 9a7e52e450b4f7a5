/*
 * Sends a GPS consent value to the server for the logged-in session and records the outcome in the
 * view model's UI state. invokeSuspend is a resumable step: the first pass issues setGpsConsent
 * through suspendCall and may return the suspension marker, and the resume re-enters with started
 * set and the call's result. On success the session config is copied with the returned consent,
 * saved through cacheSource, then written into uiState. HTTP and I/O failures are logged and
 * turned into HttpError or NetworkError in uiState, with a null config.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import android.util.Log
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConsentSubmitter(
    val params: Login,
    val consentValue: Int,
    val viewModel: LinkSessionViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set just before the server call, so a resume skips the call and reads the result it was
     * handed.
     */
    var started: Boolean = false

    /**
     * create makes a fresh instance, so each launch starts with started false and sends the
     * request once.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope?
        return (create(continuation as Continuation<Any?>?, coroutineScope) as ConsentSubmitter).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ConsentSubmitter(params, consentValue, viewModel, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val uiState = viewModel.uiState
        var outcome = result
        try {
            if (started) {
                // A failed call arrives as the resume result; rethrowing it here lets the catch
                // blocks below handle it as if the call had thrown directly.
                ResultChecks.throwOnFailure(outcome)
            } else {
                ResultChecks.throwOnFailure(outcome)
                val client = RaceApi(params.server)
                val token = params.token
                started = true
                // The Int result of this call goes into the copied config that is saved.
                outcome = suspendCall(this) { client.setGpsConsent(token, consentValue) }
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            // Only a Number result is accepted; any other type throws ClassCastException, which
            // none of the catch blocks below handle.
            val consent = (outcome as Number).toInt()
            val updated = Login.withConfig(
                params,
                params.session.copy(gpsConsent = consent)
            )
            // The session is saved before the state update, and both use the same config.
            viewModel.cacheSource.save(updated)
            // Read, copy, compareAndSet: if another writer changed uiState in between, the loop
            // retries on the newer value instead of overwriting it.
            var current: Any?
            do {
                current = uiState.value
            } while (!uiState.compareAndSet(
                    current,
                    UiState.copy(current as UiState?, updated, false, null, null, false, null, false, 238)
                ))
        } catch (e: HttpException) {
            val code = e.code
            // Only the code reaches the UI state; the detail goes to the log alone.
            Log.w("TraSCH", "souhlas_gps: HTTP " + code + " " + e.detail)
            var current: Any?
            do {
                current = uiState.value
            } while (!uiState.compareAndSet(
                    current,
                    UiState.copy(current as UiState?, null, false, null, HttpError(code), false, null, false, 231)
                ))
        } catch (e: IOException) {
            Log.w("TraSCH", "souhlas_gps: spojen\u00ed selhalo", e)
            var current: Any?
            do {
                current = uiState.value
            } while (!uiState.compareAndSet(
                    current,
                    UiState.copy(current as UiState?, null, false, null, NetworkError, false, null, false, 231)
                ))
        }
        return UnitValue.INSTANCE
    }
}
