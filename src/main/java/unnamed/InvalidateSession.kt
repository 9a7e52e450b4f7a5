package unnamed

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Disputes the finish of [account] (cil-nesouhlas) and stores whether the server still counts it
 * as finished. When it does not, the finish time is dropped and tracking is refreshed.
 */
internal fun disputeFinish(account: Login, viewModel: LinkSessionViewModel): suspend CoroutineScope.() -> Unit = {
  try {
    val stillFinished = RaceApi(account.server).disputeFinish(account.token)
    val profile = account.session
    // While still finished the finish time is kept; otherwise it becomes null.
    val updated = account.copy(
      session = profile.copy(finished = stillFinished, finishTime = if (stillFinished) profile.finishTime else null)
    )
    viewModel.cacheSource.save(updated)
    viewModel.stateFlow.update { it.copy(query = updated) }
    if (!stillFinished) {
      AppStateHolder.refresh(viewModel.getApplication())
    }
  } catch (e: HttpException) {
    val code = e.code
    Log.w("TraSCH", "cil-nesouhlas: HTTP " + code + " " + e.detail)
    viewModel.stateFlow.update { it.copy(error = HttpError(code)) }
  } catch (e: IOException) {
    viewModel.stateFlow.update { it.copy(error = NetworkError) }
  }
}

/**
 * Reloads the profile of [account]. A 401 for the account currently shown signs it out:
 * tracking stops, the stored session is cleared and the UI gets a session-expired error.
 */
internal fun refreshProfile(account: Login, viewModel: LinkSessionViewModel): suspend CoroutineScope.() -> Unit = {
  val application = viewModel.getApplication<android.app.Application>()
  val store = viewModel.cacheSource
  val state = viewModel.stateFlow
  try {
    val profile = RaceApi(account.server).getMe(account.token)
    val updated = account.copy(session = profile)
    store.save(updated)
    state.update { current ->
      if (current.query?.token == account.token) current.copy(query = updated) else current
    }
    // A profile reload only refreshes tracking that is already active; it never starts it.
    if (AppStateHolder.state.value.active) {
      AppStateHolder.refresh(application)
    }
  } catch (e: HttpException) {
    // Other HTTP codes are ignored and leave the state as it was.
    if (e.code == 401) {
      if (state.value.query?.token == account.token) {
        AppStateHolder.stopTracking(application)
        // Clears every preference in the store, not only this account's entries.
        store.prefs.edit().clear().apply()
        val relogin = if (e.reloginPossible) ReloginInfo(account.token, account.server) else null
        state.update { it.copy(query = null, error = SessionExpired(e.detail, relogin), loading = false) }
      }
    }
  } catch (e: IOException) {
    // network failures leave the current state untouched
  }
}
