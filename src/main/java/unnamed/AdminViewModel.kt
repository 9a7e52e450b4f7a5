package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.IOException

/**
 * The admin list's state: the participants as last loaded, whether a load runs, whether one has
 * finished (ready), the last load's error, and the time (ms) of the last successful load, which the cards
 * measure ages against.
 */
data class Standings(
    @JvmField val participants: List<ParticipantInfo> = emptyList(),
    @JvmField val refreshing: Boolean = false,
    @JvmField val ready: Boolean = false,
    @JvmField val error: Exception? = null,
    @JvmField val time: Long = 0,
)

/** Orders participants by severity at [now], alerts first. */
class ParticipantComparator(private val now: Long) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        StandingsUtils.statusSeverity(b as ParticipantInfo, now).compareTo(StandingsUtils.statusSeverity(a as ParticipantInfo, now))
}

/** The organisers' participant list: GET admin/participants with the stored login's token. */
class AdminViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val state = MutableStateFlow(Standings())

    init {
        refresh()
    }

    /** Loads the list again; the previous list stays shown while loading and after an error. */
    fun refresh() {
        val login = TrackingStore(getApplication()).load() ?: return
        state.value = state.value.copy(refreshing = true)
        viewModelScope.launch {
            state.value = try {
                val now = System.currentTimeMillis()
                val list = RaceApi(login.server).getParticipants(login.token)
                Standings(list.sortedWith(SelectorComparator(ParticipantComparator(now), 1)), false, true, null, now)
            } catch (e: HttpException) {
                state.value.copy(refreshing = false, ready = true, error = e)
            } catch (e: IOException) {
                state.value.copy(refreshing = false, ready = true, error = e)
            } catch (e: JSONException) {
                state.value.copy(refreshing = false, ready = true, error = e)
            }
        }
    }
}
