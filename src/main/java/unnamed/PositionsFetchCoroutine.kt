package unnamed

import android.util.Log
import java.io.IOException

class PositionsFetchCoroutine(val params: QueryParams, val followMode: Boolean, val detailsEnabled: Boolean, val trackHandler: TrackHandler, val locationRequestLeading: MapLayer, val positionsSync: MapLayer, val userLocation: LocationSource, val isCameraBinding: CameraTarget?, val positionValueField: ValueHolder, val lastFetchField: ValueHolder, val selectedVehicleFlow: ValueHolder, val trackStopsField: ValueHolder, val messagesField: ValueHolder, val alertsField: ValueHolder, val soundFlag: ValueHolder, val loalArrow: ValueHolder, val serverTimseState: ValueHolder, val trackingCheckbox: ValueHolder, val countdownField: List<Any>, val mapsSync: MapLayer, val additinalMetadata: ValueHolder, val calenderSync: SyncState, val stopList: MapLayer, val zoneList: Map<Any, Any>, val updateLiveField: MapLayer, val predictionSync: MapLayer, val animatedEffectScopeAndKey: ValueHolder, val userAndPredictTexts: ValueHolder, val isBoundToRow: ValueHolder, val trackingIntervall: ValueHolder, val alertField: ValueHolder, val delayEditor: StatusCallback) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val api = RaceApi(params.baseUrl)
        // Poll the positions endpoint every 30 seconds
        while (true) {
            try {
                val response = api.fetchPositions(params.path) as PositionsResponse
                // In follow mode the vehicle list is empty, so nothing is selected or centred on
                // and the hidden count is 0.
                val vehicles: List<*> = if (followMode) {
                    emptyList<Any?>()
                } else {
                    response.vehicles
                }

                positionValueField.setValue(response.positions)
                lastFetchField.setValue(response.lastUpdate)
                if (detailsEnabled) {
                    MapRenderer.updateRoute(trackHandler, locationRequestLeading, selectedVehicleFlow, trackStopsField, messagesField, alertsField, soundFlag, loalArrow, response.routeDetails)
                    serverTimseState.setValue(response.routeStatus)
                    MapRenderer.finishRoute(trackHandler, locationRequestLeading)
                }

                val serverTime = response.serverTime
                if (serverTime != null) {
                    // The value stored is server time minus local time. For example, 1_000_500
                    // against 1_000_000 gives 500, meaning the server is 500 ms ahead. When
                    // serverTime is null, the previous value is kept.
                    trackingCheckbox.setValue(serverTime.toLong() - System.currentTimeMillis())
                }

                // This reads trackingCheckbox, so it has to run after the offset above is updated.
                MapRenderer.updateStops(trackHandler, countdownField, mapsSync, trackingCheckbox, additinalMetadata, calenderSync, alertsField, soundFlag, loalArrow)
                MapRenderer.updateOverlays(trackHandler, stopList, zoneList, updateLiveField, predictionSync, lastFetchField, loalArrow, soundFlag, alertsField, positionValueField)

                val firstVehicle = vehicles.firstOrNull { (it as Vehicle).selected } as Vehicle?
                if (firstVehicle != null) {
                    animatedEffectScopeAndKey.setValue(Location(firstVehicle.latitude, firstVehicle.longitude))
                }

                userAndPredictTexts.setValue(vehicles)
                val boundItem = isBoundToRow.getValue() as LocatedItem?
                MapRenderer.updateVehicles(trackHandler, positionsSync, vehicles, boundItem?.location() != null, userLocation)

                // This acts only once. The flag is cleared before animating so later polls don't
                // recenter, but it stays set while isCameraBinding is null.
                if (trackingIntervall.getValue() as Boolean) {
                    val target = isCameraBinding
                    if (target != null) {
                        trackingIntervall.setValue(false)
                        val match = vehicles.firstOrNull { (it as Vehicle).id == target.vehicleId } as Vehicle?
                        if (match != null) {
                            val controller = trackHandler.controller
                            (controller as MapAnimator).animateTo(
                                Location(match.latitude, match.longitude),
                                Math.max(trackHandler.zoomLevelDouble, 16.0),
                                600L
                            )
                        }
                        // The delay of 700 ms is longer than the 600 ms animation. The task is
                        // posted even when no vehicle matched.
                        trackHandler.postDelayed(
                            DelayedFocusTask(trackHandler, positionsSync, userLocation, userAndPredictTexts, isBoundToRow, isCameraBinding, 1.toByte()),
                            700L
                        )
                    }
                }

                val current = alertField.getValue() as FetchStatus
                // The hidden count is the number of vehicles that are not selected.
                val hiddenCount = vehicles.count { !(it as Vehicle).selected }
                val status = FetchStatus.withValues(current, false, hiddenCount, false, false, null, 51)
                alertField.setValue(status)
                delayEditor.onStatus(status)
            } catch (e: IOException) {
                // Network failure: flag the status instead of logging
                val status = FetchStatus.withValues(alertField.getValue() as FetchStatus, false, 0, true, false, null, 55)
                alertField.setValue(status)
                delayEditor.onStatus(status)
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
