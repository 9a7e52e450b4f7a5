package unnamed

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

/** PlaceSyncEffect: GET positions every 30 s into the map's layers and states. */
class PlaceSyncEffect(val params: QueryParams, val followMode: Boolean, val detailsEnabled: Boolean, val trackHandler: TrackHandler, val locationRequestLeading: TrackCallback, val positionsSync: TrackCallback, val userLocation: PersonInfoWindow?, val isCameraBinding: TrackFilter?, val positionValueField: MutableStateFlow<Any?>, val lastFetchField: MutableStateFlow<Any?>, val selectedVehicleFlow: MutableStateFlow<Any?>, val trackStopsField: MutableStateFlow<Any?>, val messagesField: MutableStateFlow<Any?>, val alertsField: MutableStateFlow<Any?>, val soundFlag: MutableStateFlow<Any?>, val loalArrow: MutableStateFlow<Any?>, val serverTimseState: MutableStateFlow<Any?>, val trackingCheckbox: MutableStateFlow<Any?>, val countdownField: List<Any>, val mapsSync: TrackCallback, val additinalMetadata: MutableStateFlow<Any?>, val calenderSync: CountState, val stopList: TrackCallback, val zoneList: Map<Any, Any>, val updateLiveField: TrackCallback, val predictionSync: TrackCallback, val animatedEffectScopeAndKey: MutableStateFlow<Any?>, val userAndPredictTexts: MutableStateFlow<Any?>, val isBoundToRow: MutableStateFlow<Any?>, val trackingIntervall: MutableStateFlow<Any?>, val alertField: MutableStateFlow<Any?>, val delayEditor: Callback, completion: CoroutineContinuation?) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = RaceApi(params.server)
        // Poll the positions endpoint every 30 seconds
        while (true) {
            try {
                val response = api.getPositions(params.token)
                // In follow mode the vehicle list is empty, so nothing is selected or centred on
                // and the hidden count is 0.
                val vehicles: List<TrackedPerson> = if (followMode) {
                    emptyList()
                } else {
                    response.persons
                }

                positionValueField.value = response.leaders
                lastFetchField.value = response.pacers
                if (detailsEnabled) {
                    MapOverlays.updateAlertMarkers(trackHandler, locationRequestLeading, selectedVehicleFlow, trackStopsField, alertsField, soundFlag, loalArrow, messagesField, ArrayList(response.alerts))
                    serverTimseState.value = response.courses
                    MapOverlays.bringToFront(trackHandler, locationRequestLeading)
                }

                val serverTime = response.serverTime
                if (serverTime != null) {
                    // The value stored is server time minus local time. For example, 1_000_500
                    // against 1_000_000 gives 500, meaning the server is 500 ms ahead. When
                    // serverTime is null, the previous value is kept.
                    trackingCheckbox.value = serverTime - System.currentTimeMillis()
                }

                // This reads trackingCheckbox, so it has to run after the offset above is updated.
                MapOverlays.updatePlaceMarkers(trackHandler, countdownField, mapsSync, trackingCheckbox, additinalMetadata, calenderSync, alertsField, soundFlag, loalArrow)
                MapOverlays.updateNoticeMarkers(trackHandler, updateLiveField, zoneList, stopList, predictionSync, lastFetchField, loalArrow, soundFlag, alertsField, positionValueField)

                val firstVehicle = vehicles.firstOrNull { it.current }
                if (firstVehicle != null) {
                    animatedEffectScopeAndKey.value = GeoPoint(firstVehicle.latitude, firstVehicle.longitude)
                }

                userAndPredictTexts.value = vehicles
                val boundItem = isBoundToRow.value as MyLocationNewOverlay?
                MapOverlays.updatePersonMarkers(trackHandler, positionsSync, vehicles, boundItem?.myLocation != null, userLocation)

                // This acts only once. The flag is cleared before animating so later polls don't
                // recenter, but it stays set while isCameraBinding is null.
                if (trackingIntervall.value as Boolean) {
                    val target = isCameraBinding
                    if (target != null) {
                        trackingIntervall.value = false
                        val match = vehicles.firstOrNull { it.number == target.number }
                        if (match != null) {
                            val controller = trackHandler.controller
                            (controller as MapController).animateTo(
                                GeoPoint(match.latitude, match.longitude),
                                Math.max(trackHandler.zoomLevelDouble, 16.0),
                                600L
                            )
                        }
                        // The delay of 700 ms is longer than the 600 ms animation. The task is
                        // posted even when no vehicle matched.
                        trackHandler.postDelayed(
                            DelayedFocusTask(trackHandler, positionsSync, isCameraBinding, 1.toByte()),
                            700L
                        )
                    }
                }

                val current = alertField.value as MapUiState
                // The hidden count is the number of vehicles that are not selected.
                val hiddenCount = vehicles.count { !it.current }
                val status = current.copy(loading = false, participants = hiddenCount, fetchFailed = false)
                alertField.value = status
                delayEditor.invoke(status)
            } catch (e: IOException) {
                // Network failure: flag the status instead of logging
                val status = (alertField.value as MapUiState).copy(loading = false, fetchFailed = true)
                alertField.value = status
                delayEditor.invoke(status)
            } catch (e: Exception) {
                // Other errors are only logged. The status is unchanged and polling continues.
                Log.w("TraSCH", "GET /positions", e)
            }

            // The wait runs after success and failure alike, so a failed request is retried 30
            // seconds later and not straight away.
            Timing.sleep(30000L)
        }
    }
}
