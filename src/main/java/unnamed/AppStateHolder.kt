package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import cz.dalnotor.trasch.tracking.TrackingService

/**
 * The app-wide tracking state that TrackingService writes and the screens read, and the start and
 * stop of the service. SharedPreferences "tracking", key "requested", remembers that the runner
 * asked for tracking, so that the main screen starts it again.
 */
object AppStateHolder {
    @JvmField val mutableState = StateHolder(TrackingUiState())
    @JvmField val state: StateFlow<TrackingUiState> = mutableState
    @JvmField val uiState: StateFlow<TrackingUiState> = mutableState
    @JvmField val sessionFlow: StateFlow<TrackingUiState> = mutableState

    @JvmStatic
    fun start(context: Context) {
        setRunning(context, true)
        ContextCompat.startForegroundService(context, Intent(context, TrackingService::class.java))
    }

    @JvmStatic
    fun stopTracking(context: Context) {
        setRunning(context, false)
        context.stopService(Intent(context, TrackingService::class.java))
    }

    @JvmStatic
    fun setRunning(context: Context, running: Boolean) {
        context.getSharedPreferences("tracking", Context.MODE_PRIVATE).edit { putBoolean("requested", running) }
    }

    /** The stored session changed: requested tracking starts over with it (and stops if it is no longer active). */
    @JvmStatic
    fun refresh(context: Context) {
        if (context.getSharedPreferences("tracking", Context.MODE_PRIVATE).getBoolean("requested", false)) {
            ContextCompat.startForegroundService(context, Intent(context, TrackingService::class.java))
        }
    }

    /** Another runner or race logged in: tracking of the previous one stops and its queued positions and counters go. */
    @JvmStatic
    fun invalidate(context: Context) {
        stopTracking(context)
        PositionQueue(context).use { it.writableDatabase.delete("queue", null, null) }
        mutableState.value = TrackingUiState()
    }
}

enum class TrackingStatus { WAITING, RACING, FINISHED }

/**
 * What the screens show of tracking: whether the service runs, the race status, the start time
 * (ms), the last fix and the last accepted batch (ms, 0 = none), the queue size, whether sending is
 * paused (no connection) and whether the server refused the login.
 */
data class TrackingUiState(
    @JvmField val active: Boolean = false,
    @JvmField val status: TrackingStatus = TrackingStatus.WAITING,
    @JvmField val registrationCloseTimeMillis: Long? = null,
    @JvmField val lastUpdateAt: Long = 0L,
    @JvmField val lastSentMillis: Long = 0L,
    @JvmField val count: Int = 0,
    @JvmField val hasWarning: Boolean = false,
    @JvmField val authExpired: Boolean = false,
)

/** Location request overrides ("gps_debug" in test mode); null means the service's own value. */
class LocationOptions(val intervalSeconds: Int?, val priority: Int?, val minDistanceMeters: Float)
