package unnamed

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Asks the server whether [account] has consented and stores the answer in the profile.
 * Without consent the stored consent info is dropped and tracking is refreshed.
 */
internal fun refreshConsent(account: Account, viewModel: SessionViewModel): suspend CoroutineScope.() -> Unit = {
  try {
    val consent = ApiClient(account.server).fetchConsent(account.token)
    val profile = account.profile
    // With consent the stored consentInfo is kept; without it, consentInfo becomes null.
    val updated = account.copy(
      profile = profile.copy(consent = consent, consentInfo = if (consent) profile.consentInfo else null)
    )
    viewModel.store.save(updated)
    viewModel.state.update { it.copy(account = updated) }
    if (!consent) {
      TrackingController.refresh(viewModel.application)
    }
  } catch (e: ApiException) {
    val code = e.code
    Log.w("TraSCH", "cil-nesouhlas: HTTP " + code + " " + e.detail)
    viewModel.state.update { it.copy(error = HttpError(code)) }
  } catch (e: IOException) {
    viewModel.state.update { it.copy(error = NetworkError) }
  }
}

/**
 * Reloads the profile of [account]. A 401 for the account currently shown signs it out:
 * tracking stops, the stored session is cleared and the UI gets a session-expired error.
 */
internal fun refreshProfile(account: Account, viewModel: SessionViewModel): suspend CoroutineScope.() -> Unit = {
  val application = viewModel.application
  val store = viewModel.store
  val state = viewModel.state
  try {
    val profile = ApiClient(account.server).fetchProfile(account.token)
    val updated = account.copy(profile = profile)
    store.save(updated)
    state.update { current ->
      if (current.account?.token == account.token) current.copy(account = updated) else current
    }
    // A profile reload only refreshes tracking that is already active; it never starts it.
    if (TrackingController.status.value.active) {
      TrackingController.refresh(application)
    }
  } catch (e: ApiException) {
    // Other HTTP codes are ignored and leave the state as it was.
    if (e.code == 401) {
      if (state.value.account?.token == account.token) {
        TrackingController.stop(application)
        // Clears every preference in the store, not only this account's entries.
        store.prefs.edit().clear().apply()
        val relogin = if (e.reloginPossible) ReloginInfo(account.token, account.server) else null
        state.update { it.copy(account = null, error = SessionExpired(e.detail, relogin), loading = false) }
      }
    }
  } catch (e: IOException) {
    // network failures leave the current state untouched
  }
}
