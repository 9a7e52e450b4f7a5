/*
 * Runs location tracking for one race as a started foreground service. onStartCommand loads the
 * saved race configuration from TrackingStore and goes foreground, then hands over to
 * refreshTracking, which derives the race phase and sets the location request, wake lock and start
 * timer to match. Positions wait in PositionQueue, and sendPendingPositions uploads them in
 * batches under a mutex. Each server answer can change intervals, start time or finish through
 * applySyncResult, which saves the change and runs refreshTracking again. Shared UI state goes
 * through AppStateHolder, and the ongoing notification is rewritten only when its text changes.
 */
package cz.dalnotor.trasch.tracking

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import cz.dalnotor.trasch.R
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppInitializer
import unnamed.AppStateHolder
import unnamed.ForegroundCompat
import unnamed.HttpException
import unnamed.LocationCallbackImpl
import unnamed.LocationOptions
import unnamed.PositionQueue
import unnamed.Login
import unnamed.RaceApi
import unnamed.UploadResult
import unnamed.TextEscaper
import unnamed.TrackingStatus
import unnamed.TrackingStore

/**
 * Služba na popředí, která během závodu sleduje polohu.
 *
 * Polohu přebírá z Fused Location Provideru; body čekající na odeslání
 * leží ve frontě [PositionQueue] a odesílají se dávkově na server.
 *
 * Čítač odeslaných bodů a informace o závodě žijí v [AppStateHolder],
 * takže je vidí i Activity.
 */
class TrackingService : Service() {

    /**
     * Runs on the main thread, the same thread as the location callback looper. The SupervisorJob
     * keeps one failed child, such as an upload, from cancelling the start timer. onDestroy
     * cancels the scope together with every job it launched.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Assigned in onCreate, so every later callback may use these three lateinit fields.
     */
    lateinit var fusedClient: FusedLocationProviderClient
    lateinit var positionQueue: PositionQueue
    lateinit var store: TrackingStore

    /** Aktuální stav běžícího sledování; null, dokud ho služba nenačetla. */
    var trackingState: Login? = null

    /** Naplánované přepočítání stavu v okamžiku startu. */
    var syncJob: Job? = null
    /**
     * Held only while status is RACING. Every other state and onDestroy release it and set it to
     * null.
     */
    var wakeLock: PowerManager.WakeLock? = null

    /** Text posledního zobrazeného oznámení – oznámení se přepisuje jen při změně. */
    var lastNotificationText: String? = null

    /** Stav průběhu závodu podle závodního času. */
    var status = TrackingStatus.WAITING

    /** Zámek odesílání; frontu vždy odesílá nejvýš jeden běh. */
    val mutex = Mutex()

    /** Přijímá aktualizace polohy z Fused Location Provideru. */
    val locationCallback = LocationCallbackImpl(this, 1)

    /**
     * Returns null, so the service cannot be bound and runs only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Initialization runs before any helper is built, because after a process restart the
        // service can be the first component created.
        AppInitializer.initialize(this)
        fusedClient = LocationServices.getFusedLocationProviderClient(this)
        positionQueue = PositionQueue(this)
        store = TrackingStore(this)

        // The ongoing tracking notification uses a low-importance channel so that it stays quiet.
        // Server alerts and the expired-login notice use a separate high-importance channel.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(TRACKING_CHANNEL_ID, getString(R.string.notification_service_title),
                NotificationManager.IMPORTANCE_LOW),
        )
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(ALERT_CHANNEL_ID, getString(R.string.notification_channel_alerts),
                NotificationManager.IMPORTANCE_HIGH),
        )
    }

    override fun onDestroy() {
        // Teardown order: stop location delivery, drop the wake lock, then cancel the coroutines
        // so that no upload or timer runs after destroy.
        fusedClient.removeLocationUpdates(locationCallback)
        // The isHeld check avoids releasing a lock that its timeout already freed, since Android
        // throws when an unheld wake lock is released.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
        scope.cancel()
        // With active false, refreshNotification stops rewriting the notification of a service
        // that no longer exists.
        AppStateHolder.mutableState.update { it.copy(active = false) }
        super.onDestroy()
    }

    /**
     * Služba je sticky – po pádu procesu ji systém znovu spustí; proto se
     * závodní konfigurace čte z [TrackingStore], ne z intentu. Bez uložené
     * a aktivní konfigurace se jen zastaví.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The configuration comes from storage, not from the intent, because a sticky restart may
        // deliver a null intent.
        val params = store.load()
        // A missing, finished or inactive session stops the service. START_NOT_STICKY stops the
        // system from restarting it again.
        if (params == null || params.session.finished || !params.session.isActive()) {
            AppStateHolder.setRunning(this, running = false)
            stopSelf()
            return START_NOT_STICKY
        }
        trackingState = params

        // Any exception from going foreground is caught here and turned into false, so the error
        // path below runs instead of the service crashing.
        val statusCreated = try {
            // This first text is built before AppStateHolder gets the start time below.
            // refreshTracking later recomputes it and rewrites the notification if the text
            // differs.
            val notification = buildNotification(buildStatusText())
            // Chooses the foreground start call by SDK level: one helper for API 34 and up,
            // another for API 29 to 33, and the plain call below that.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                    ForegroundCompat.startForegroundApi34(this, NOTIFICATION_ID, notification)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                    ForegroundCompat.startForegroundApi29(this, NOTIFICATION_ID, notification)
                else -> startForeground(NOTIFICATION_ID, notification)
            }
            true
        } catch (e: Exception) {
            Log.w("TraSCH", "startForeground selhal", e)
            false
        }
        // If going foreground failed, a one-off tappable notification (id 2) tells the user, and
        // the service stops without asking to be restarted.
        if (!statusCreated) {
            getSystemService(NotificationManager::class.java)
                .notify(2, NotificationCompat.Builder(this, TRACKING_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.notification_foreground_error_title))
                    .setContentText(getString(R.string.notification_foreground_error_text))
                    .setAutoCancel(true)
                    .setContentIntent(createContentIntent())
                    .build())
            stopSelf()
            return START_NOT_STICKY
        }

        val session = params.session
        // Publishes the fresh session to the UI. The start time in seconds becomes milliseconds,
        // for example 600 becomes 600000. The count is read from the queue, so it reflects
        // positions left over from before a restart.
        AppStateHolder.mutableState.update {
            it.copy(
                active = true,
                registrationCloseTimeMillis = session.race.startTime?.let { start -> start * 1000L },
                count = positionQueue.count(),
                authExpired = false,
            )
        }
        // Sets the phase and location request first. The upload then runs in the scope and does
        // not block this callback.
        refreshTracking()
        scope.launch { sendPendingPositions() }
        return START_STICKY
    }

    /**
     * Přepočítá stav (čeká / závodí / skončil) podle závodního času a
     * podle něj nastaví lokační požadavek a držení wake locku.
     *
     * Skončil-li závod, zastaví sledování i celou službu.
     */
    fun refreshTracking() {
        // Does nothing until onStartCommand has stored a session.
        val params = trackingState ?: return
        val session = params.session
        val startMillis = session.race.startTime?.let { it * 1000L }
        val nowMillis = System.currentTimeMillis()
        // WAITING requires a known start time that is still in the future. A missing start time
        // counts as RACING at once.
        status = when {
            session.finished -> TrackingStatus.FINISHED
            startMillis != null && nowMillis < startMillis -> TrackingStatus.WAITING
            else -> TrackingStatus.RACING
        }

        // FINISHED path: unless dnf is true, shows a finish notification (id 3), then marks the
        // state inactive, removes the ongoing notification and stops the service. The return skips
        // the location setup below.
        if (status == TrackingStatus.FINISHED) {
            val finishTime = trackingState?.session?.finishTime
            // The notification appears when dnf is false or null, and is left out only when dnf is
            // true.
            if (trackingState?.session?.dnf != true) {
                val finishText = if (finishTime != null) {
                    getString(R.string.notification_service_finished_text_with_winner, TextEscaper.escape(finishTime))
                } else {
                    getString(R.string.notification_service_finished_text)
                }
                getSystemService(NotificationManager::class.java)
                    .notify(3, NotificationCompat.Builder(this, TRACKING_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(getString(R.string.notification_service_finished_title))
                        .setContentText(finishText)
                        .setStyle(NotificationCompat.BigTextStyle().bigText("$finishText\n${getString(R.string.notification_service_finished_follow_in_app)}"))
                        .setAutoCancel(true)
                        .setContentIntent(createContentIntent())
                        .build())
            }
            AppStateHolder.setRunning(this, false)
            AppStateHolder.mutableState.update {
                it.copy(
                    active = false,
                    status = TrackingStatus.FINISHED,
                )
            }
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return
        }

        // Publishes the new phase before the location request is rebuilt, so the UI sees it even
        // if the request fails.
        AppStateHolder.mutableState.update { it.copy(status = status) }

        val useHighFrequency = status == TrackingStatus.RACING
        // V testovacím režimu přebíjí interval, přesnost a minimální
        // vzdálenost hodnoty ze SharedPreferences „gps_debug“.
        val debugGps = if (session.group == "test") {
            val prefs = getSharedPreferences("gps_debug", Context.MODE_PRIVATE)
            val interval = prefs.getInt("interval", -1)
            val priority = prefs.getInt("priority", -1)
            LocationOptions(
                if (interval > 0) interval else null,
                if (priority < 0) null else priority,
                prefs.getFloat("min_distance", 0.0f),
            )
        } else {
            LocationOptions(null, null, 0.0f)
        }
        // An override interval wins. Otherwise RACING uses the racing interval and WAITING uses
        // the waiting interval.
        val intervalSeconds = debugGps.intervalSeconds
            ?: if (useHighFrequency) session.racingIntervalSeconds else session.waitingIntervalSeconds
        // Clamps to at least 5 s, so a server value of 2 s gives 5000 ms, and 30 s gives 30000 ms.
        val intervalMs = intervalSeconds.coerceAtLeast(MIN_INTERVAL_SECONDS) * 1000L
        val priority = debugGps.priority ?: if (useHighFrequency) {
            Priority.PRIORITY_HIGH_ACCURACY
        } else {
            Priority.PRIORITY_BALANCED_POWER_ACCURACY
        }
        val request = LocationRequest.Builder(priority, intervalMs)
            .apply {
                // Allows faster delivery down to half the interval, for example 2500 ms for a 5000
                // ms request.
                setMinUpdateIntervalMillis(intervalMs / 2)
                setMinUpdateDistanceMeters(debugGps.minDistanceMeters)
                setWaitForAccurateLocation(false)
            }
            .build()

        // Removing the callback first means the new request replaces the old one, so a phase
        // change switches interval and priority.
        fusedClient.removeLocationUpdates(locationCallback)
        // A SecurityException here means location permission is missing, and tracking is stopped
        // through AppStateHolder.
        try {
            fusedClient.requestLocationUpdates(
                request,
                locationCallback,
                Looper.getMainLooper(),
            )
        } catch (e: SecurityException) {
            Log.w("TraSCH", "chybí oprávnění k poloze", e)
            AppStateHolder.stopTracking(this)
        }

        // Během závodu drží CPU vzhůru, aby se poloha sbírala i při
        // vypnuté obrazovce; mimo závod se zámek uvolní.
        if (status == TrackingStatus.RACING) {
            // Keeps a lock that is still held. Otherwise, including after the timeout freed it, a
            // new partial wake lock is acquired with the same timeout.
            wakeLock?.takeIf { it.isHeld } ?: run {
                getSystemService(PowerManager::class.java)
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)
                    .apply { acquire(WAKE_LOCK_TIMEOUT_MS) }
                    .also { wakeLock = it }
            }
        } else {
            wakeLock?.takeIf { it.isHeld }?.release()
            wakeLock = null
        }

        // Cancels any earlier start timer, so each call leaves at most one pending.
        syncJob?.cancel()
        // Do startu je třeba čekat, po startu už nikoli.
        if (status == TrackingStatus.WAITING && startMillis != null) {
            syncJob = scope.launch {
                delay(startMillis - nowMillis)
                refreshTracking()
            }
        }
        // Runs last, so the notification text reflects the status computed above.
        refreshNotification()
    }

    /**
     * Převezme z odpovědi serveru intervaly, čas startu a konec závodu.
     * Vrací, zda závod skončil.
     */
    fun applySyncResult(result: UploadResult): Boolean {
        // Without a session, the method reports finished so that the upload loop stops.
        val params = trackingState ?: return true
        val session = params.session
        val finished = result.finished
        // The start time changes only when the server sends one, so a missing start time keeps the
        // known value.
        val startTime = if (result.hasStartTime) result.startTime else session.race.startTime
        // If nothing relevant changed, returns early. This skips saving and re-running
        // refreshTracking after every batch.
        if (!finished &&
            result.racingIntervalSeconds == session.racingIntervalSeconds &&
            result.waitingIntervalSeconds == session.waitingIntervalSeconds &&
            startTime == session.race.startTime
        ) {
            return finished
        }
        // A missing finishTime in the answer keeps the previous one.
        val updated = params.copy(
            session = session.copy(
                race = session.race.copy(startTime = startTime),
                racingIntervalSeconds = result.racingIntervalSeconds,
                waitingIntervalSeconds = result.waitingIntervalSeconds,
                finished = result.finished,
                finishTime = result.finishTime ?: session.finishTime,
            ),
        )
        trackingState = updated
        // Saving keeps a sticky restart consistent with what the server last said.
        store.save(updated)
        AppStateHolder.mutableState.update {
            it.copy(registrationCloseTimeMillis = startTime?.let { start -> start * 1000L })
        }
        // Re-runs the phase logic, which may switch to RACING or stop the service when finished is
        // true.
        refreshTracking()
        return finished
    }

    /** Odešle, co je ve frontě. Co se nepodaří odeslat, zůstává ve frontě. */
    suspend fun sendPendingPositions() {
        // The mutex makes concurrent calls wait, so the same batch is never uploaded twice at
        // once. A return inside withLock still releases the lock.
        mutex.withLock {
            val params = trackingState ?: return
            val api = RaceApi(params.server)
            while (true) {
                // peekBatch leaves rows in the queue. Only the delete below, after a successful
                // upload, moves the loop forward.
                val batch = positionQueue.peekBatch()
                if (batch.isEmpty()) break

                val result = try {
                    // Each upload also sends the last alert id stored for this race, or 0 if none
                    // is stored. showAlerts updates that value.
                    api.uploadPositions(
                        params.token,
                        batch.map { it.second },
                        getSharedPreferences(PREFS_UPOZORNENI_NAME, Context.MODE_PRIVATE)
                            .getInt("po_" + params.session.race.id, 0),
                    )
                } catch (e: HttpException) {
                    Log.w("TraSCH", "POST /position: HTTP ${e.code} ${e.message}")
                    // HTTP 401 shows the expired-login notice, flags authExpired and stops
                    // tracking. Any other HTTP error just ends this run with the batch still
                    // queued.
                    if (e.code == 401) {
                        showSessionExpired()
                        AppStateHolder.mutableState.update { it.copy(authExpired = true) }
                        AppStateHolder.stopTracking(this)
                    }
                    break
                } catch (e: IOException) {
                    // A network failure sets hasWarning, which switches the notification text to
                    // the paused message. The batch stays queued for a later run.
                    AppStateHolder.mutableState.update { it.copy(hasWarning = true) }
                    break
                }

                // Deletes exactly the uploaded row ids. Without this the loop would upload the
                // same batch again and again.
                val ids = batch.map { it.first }
                if (ids.isNotEmpty()) {
                    positionQueue.writableDatabase
                        .delete("queue", "id IN (" + ids.joinToString(",") + ")", null)
                }
                // A success clears hasWarning, so the notification text returns to the tracking
                // message.
                AppStateHolder.mutableState.update {
                    it.copy(
                        lastSentMillis = System.currentTimeMillis(),
                        count = positionQueue.count(),
                        hasWarning = false,
                    )
                }
                showAlerts(params, result)
                // Stops when the server reports the race finished, since refreshTracking has then
                // begun stopping the service.
                if (applySyncResult(result)) break
            }
            // Called once per run, after the loop, so the text shows the final warning state.
            refreshNotification()
        }
    }

    /** Text oznámení podle stavu závodu a odesílání. */
    fun buildStatusText(): String {
        val state = AppStateHolder.state.value
        // The waiting text needs a known start time. Without one, it falls through to the paused
        // or tracking text.
        if (status == TrackingStatus.WAITING) {
            state.registrationCloseTimeMillis?.let { startMillis ->
                val clock = DateFormat.getTimeFormat(this).format(Date(startMillis))
                // A start today shows only the time of day. Any other day adds the date with an
                // abbreviated month before the time.
                val day = if (DateUtils.isToday(startMillis)) {
                    clock
                } else {
                    DateUtils.formatDateTime(
                        this,
                        startMillis,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH,
                    ) + " " + clock
                }
                return getString(R.string.notification_service_registration_waiting, day)
            }
        }
        return if (state.hasWarning) {
            getString(R.string.notification_service_paused)
        } else {
            getString(R.string.notification_service_tracking)
        }
    }

    /** Oznámí na kanálu upozornění, že přihlášení vypršelo (HTTP 401). */
    fun showSessionExpired() {
        val notificationManager = getSystemService(NotificationManager::class.java)
        val text = getString(R.string.notification_session_expired_text)
        val notification = NotificationCompat.Builder(this, ALERT_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.notification_session_expired_title))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(createContentIntent())
            .build()
        // Fixed id 4, so repeated 401 responses replace one notification instead of stacking.
        notificationManager.notify(4, notification)
    }

    /** Zobrazí upozornění ze serveru a uloží nejvyšší už zobrazené id. */
    fun showAlerts(params: Login, summary: UploadResult) {
        val notificationManager = getSystemService(NotificationManager::class.java)
        for (alert in summary.alerts) {
            val alertId = alert.id
            val text = alert.text
            val notification = NotificationCompat.Builder(this, ALERT_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.notification_alert_title))
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(createContentIntent())
                .build()
            // The id is offset by 1000, so alert 7 becomes 1007. Each alert gets its own
            // notification, and a repeated id replaces the earlier one.
            notificationManager.notify(ALERT_NOTIFICATION_BASE_ID + alertId, notification)
        }

        // Stores the highest id from this answer, not the last one. An answer with no alerts
        // leaves the stored value unchanged.
        summary.alerts.maxOfOrNull { it.id }?.let { lastId: Int ->
            getSharedPreferences(PREFS_UPOZORNENI_NAME, Context.MODE_PRIVATE)
                .edit {
                    putInt("po_" + params.session.race.id, lastId)
                }
        }
    }

    /** Sestaví trvalé oznámení služby na popředí. */
    fun buildNotification(text: String): Notification {
        // Records the text so that refreshNotification can skip identical updates.
        lastNotificationText = text
        return NotificationCompat.Builder(this, TRACKING_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(trackingState?.session?.race?.name ?: getString(R.string.notification_service_title))
            .setContentText(text)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(createContentIntent())
            .build()
    }

    /** Otevře spouštěcí aktivitu aplikace. */
    fun createContentIntent(): PendingIntent? =
        packageManager.getLaunchIntentForPackage(packageName)?.let { contentIntent ->
            PendingIntent.getActivity(
                this,
                0,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

    /** Přepíše oznámení, jen když sledování běží a text se změnil. */
    fun refreshNotification() {
        // Inactive means the service is finished or being destroyed, so no notification is posted.
        if (!AppStateHolder.state.value.active) return
        val newText = buildStatusText()
        if (newText != lastNotificationText) {
            getSystemService(NotificationManager::class.java)
                .notify(NOTIFICATION_ID, buildNotification(newText))
        }
    }

    /**
     * Notification ids in use: 1 for the ongoing notification, 2, 3 and 4 for one-off notices, and
     * 1000 plus the alert id for server alerts.
     */
    companion object {
        private const val NOTIFICATION_ID = 1

        private const val TRACKING_CHANNEL_ID = "tracking"

        /**
         * Shares its string with the preferences file name below, but channel ids and preference
         * names are separate namespaces.
         */
        private const val ALERT_CHANNEL_ID = "upozorneni"
        private const val ALERT_NOTIFICATION_BASE_ID = 1000

        /** Uchovává id posledního zobrazeného upozornění pro každý závod. */
        private const val PREFS_UPOZORNENI_NAME = "upozorneni"

        private const val WAKE_LOCK_TAG = "TraSCH:tracking"

        /** Wake lock během závodu se nejpozději po 40 hodinách uvolní sám. */
        private const val WAKE_LOCK_TIMEOUT_MS = 144_000_000L

        /** Nejkratší povolený interval polohy v sekundách. */
        private const val MIN_INTERVAL_SECONDS = 5
    }
}
