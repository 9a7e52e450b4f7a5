package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * The registration desk's view model (prezentace): the organiser's stored login, the participant
 * loaded by code ([load] → ResourceFetcher 0) and the number issued (DispatchAction 15 →
 * ResourceFetcher 1); DispatchAction 16 starts over.
 */
class FetchOwner(application: Application) : AppViewModel(application) {
    @JvmField val query: Login? = TrackingStore(application).load()
    @JvmField val stateFlow: StateFlow<DeskState> = StateHolder(DeskState())
    /** The camera's scanner; each code it reads is loaded. */
    @JvmField val scanner = CodeScanner(::load)

    /** Loads the participant whose presentation code was scanned or typed (prezentace/nacti). */
    fun load(code: String) {
        val params = query ?: return
        viewModelScope.launch(block = ResourceFetcher(this, params, code.trim()))
    }

    /**
     * Runs one presentation call and gives the state it ends in: the participant (loaded, with a
     * warning when unpaid or issued already; issued, without one), a warning when the number was issued already (409), else an error (the server's
     * detail or "offline"); on failure the participant shown stays.
     */
    suspend fun fetch(call: ContextualActionLauncher): DeskState = try {
        val entry = call.run() as DeskParticipant
        DeskState(entry, null, !call.issues && (!entry.paymentOk || entry.issued != null), false, EVENT_LOADED)
    } catch (e: HttpException) {
        Log.w("TraSCH", "prezentace: HTTP ${e.code} ${e.detail}")
        val current = stateFlow.value
        if (e.code == 409) current.copy(error = null, warning = true, event = null)
        else current.copy(error = e.detail ?: e.code.toString(), warning = false, event = null)
    } catch (e: IOException) {
        Log.w("TraSCH", "prezentace: spojen\u00ed selhalo", e)
        stateFlow.value.copy(error = "offline", warning = false, event = null)
    }

    companion object {
        const val EVENT_LOADED = "nacteno"
        const val EVENT_ISSUED = "vydano"
    }
}
