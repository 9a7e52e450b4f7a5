package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import org.osmdroid.views.MapView

/** PositionsPollEffect: GET positions every 30 s into the map's layers and states. */
class PositionsPollEffect(val query: Login, val compact: Boolean, val showAlerts: Boolean, val mapView: MapView, val alertLayer: MapLayer, val personLayer: MapLayer, val personInfoWindow: PersonInfoWindow?, val trackFilter: MapFocus?, val routeMarkers: MutableState<Any?>, val notices: MutableState<Any?>, val alerts: MutableState<Any?>, val selectedAlert: MutableState<Any?>, val alertListVisible: MutableState<Any?>, val selectedPlace: MutableState<Any?>, val selectedRouteMarker: MutableState<Any?>, val selectedNotice: MutableState<Any?>, val pickerOptions: MutableState<Any?>, val clockOffset: MutableState<Any?>, val places: List<Any>, val placeLayer: MapLayer, val placesZoomed: MutableState<Any?>, val expiredPlaceCount: CountState, val routeMarkerLayer: MapLayer, val routeInfo: Map<Any, Any>, val noticeLayer: MapLayer, val routeLineLayer: MapLayer, val ownLocation: MutableState<Any?>, val personSnapshot: MutableState<Any?>, val lastLocation: MutableState<Any?>, val hasInitialCenter: MutableState<Any?>, val uiState: MutableState<Any?>, val onStateChange: Callback, completion: Continuation<Any?>?) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = RaceApi(query.server)
        // Poll the positions endpoint every 30 seconds
        while (true) {
            try {
                val response = api.getPositions(query.token)
                // In compact mode the person list is empty, so nothing is selected or centred on
                // and the hidden count is 0.
                val persons: List<TrackedPerson> = if (compact) {
                    emptyList()
                } else {
                    response.persons
                }

                routeMarkers.value = response.leaders
                notices.value = response.pacers
                if (showAlerts) {
                    MapOverlays.updateAlertMarkers(mapView, alertLayer, alerts, selectedAlert, selectedPlace, selectedRouteMarker, selectedNotice, alertListVisible, ArrayList(response.alerts))
                    pickerOptions.value = response.courses
                    MapOverlays.bringToFront(mapView, alertLayer)
                }

                val serverTime = response.serverTime
                if (serverTime != null) {
                    // The value stored is server time minus local time. For example, 1_000_500
                    // against 1_000_000 gives 500, meaning the server is 500 ms ahead. When
                    // serverTime is null, the previous value is kept.
                    clockOffset.value = serverTime - System.currentTimeMillis()
                }

                // This reads clockOffset, so it has to run after the offset above is updated.
                MapOverlays.updatePlaceMarkers(mapView, places, placeLayer, clockOffset, placesZoomed, expiredPlaceCount, selectedPlace, selectedRouteMarker, selectedNotice)
                MapOverlays.updateNoticeMarkers(mapView, noticeLayer, routeInfo, routeMarkerLayer, routeLineLayer, notices, selectedNotice, selectedRouteMarker, selectedPlace, routeMarkers)

                val ownPerson = persons.firstOrNull { it.current }
                if (ownPerson != null) {
                    ownLocation.value = GeoPoint(ownPerson.latitude, ownPerson.longitude)
                }

                personSnapshot.value = persons
                val locationOverlay = lastLocation.value as MyLocationNewOverlay?
                MapOverlays.updatePersonMarkers(mapView, personLayer, persons, locationOverlay?.myLocation != null, personInfoWindow)

                // This acts only once. The flag is cleared before animating so later polls don't
                // recenter, but it stays set while trackFilter is null.
                if (hasInitialCenter.value as Boolean) {
                    val target = trackFilter
                    if (target != null) {
                        hasInitialCenter.value = false
                        val match = persons.firstOrNull { it.number == target.number }
                        if (match != null) {
                            val controller = mapView.controller
                            controller.animateTo(
                                GeoPoint(match.latitude, match.longitude),
                                Math.max(mapView.zoomLevelDouble, 16.0),
                                600L
                            )
                        }
                        // The delay of 700 ms is longer than the 600 ms animation. The task is
                        // posted even when no person matched.
                        mapView.postDelayed(
                            DelayedFocusTask(mapView, personLayer, trackFilter, 1.toByte()),
                            700L
                        )
                    }
                }

                val previous = uiState.value as MapUiState
                // The participant count is the number of persons that are not own.
                val othersCount = persons.count { !it.current }
                val status = previous.copy(loading = false, participants = othersCount, fetchFailed = false)
                uiState.value = status
                onStateChange.invoke(status)
            } catch (e: IOException) {
                // Network failure: flag the status instead of logging
                val status = (uiState.value as MapUiState).copy(loading = false, fetchFailed = true)
                uiState.value = status
                onStateChange.invoke(status)
            } catch (e: Exception) {
                // Other errors are only logged. The status is unchanged and polling continues.
                Log.w("TraSCH", "GET /positions", e)
            }

            // The wait runs after success and failure alike, so a failed request is retried 30
            // seconds later and not straight away.
            delay(30000L)
        }
    }
}
