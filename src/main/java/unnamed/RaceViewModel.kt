package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The race screen's view model: the stored session, giving up (DispatchAction
 * 18 → SuspendWorker 17) and route-change requests and their cancel ([dispatch]).
 */
class RaceViewModel(application: Application) : AppViewModel(application) {
    @JvmField val context: Application = application
    @JvmField val sessionStore = TrackingStore(application)
    @JvmField val stateFlow: StateFlow<RaceUiState> = StateHolder(RaceUiState(sessionStore.load()))
    @JvmField val uiState = stateFlow

    /**
     * Runs a route-change call (request or cancel) with the session's token and keeps the route
     * change the server answers in the stored session.
     */
    fun dispatch(call: suspend (RaceApi, String) -> Any?) {
        val query = stateFlow.value.query ?: return
        stateFlow.update { it.copy(changing = true, changeFailed = false) }
        viewModelScope.launch {
            try {
                val change = call(RaceApi(query.server), query.token) as RouteChange?
                val updated = query.copy(session = query.session.copy(routeChange = change))
                sessionStore.save(updated)
                stateFlow.update { it.copy(query = updated, changing = false) }
            } catch (e: HttpException) {
                Log.w("TraSCH", "zmena-trasy: HTTP ${e.code} ${e.detail}")
                stateFlow.update { it.copy(changing = false, changeFailed = true) }
            } catch (e: IOException) {
                Log.w("TraSCH", "zmena-trasy: spojen\u00ed selhalo", e)
                stateFlow.update { it.copy(changing = false, changeFailed = true) }
            }
        }
    }

    /** Asks to move to the course [courseId]. */
    fun requestRouteChange(courseId: Int) = dispatch { api, token -> api.requestRouteChange(token, courseId) }
}

/**
 * The race screen's state: the session, giving up in progress or failed, a route
 * change in progress or failed. [copy] keeps the compiled defaults mask.
 */
data class RaceUiState(
    @JvmField val query: Login?,
    @JvmField val loading: Boolean = false,
    @JvmField val error: Boolean = false,
    @JvmField val changing: Boolean = false,
    @JvmField val changeFailed: Boolean = false,
) {
    companion object {
        /** A copy in which the fields whose bit is set in [mask] keep their value. */
        @JvmStatic
        fun copy(
            state: RaceUiState?, query: Login?, loading: Boolean, error: Boolean, changing: Boolean,
            changeFailed: Boolean, mask: Int,
        ): RaceUiState {
            val old = state!!
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return RaceUiState(
                if (keep(0)) old.query else query, if (keep(1)) old.loading else loading, if (keep(2)) old.error else error,
                if (keep(3)) old.changing else changing, if (keep(4)) old.changeFailed else changeFailed,
            )
        }
    }
}
