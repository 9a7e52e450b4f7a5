package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import org.osmdroid.views.MapView

/**
 * FocusPersonEffect: the track of participant [number] (GET track?cislo) on the focus layer, polled
 * every 30 s, with the routes dimmed while a track is shown; without a number the track is cleared.
 */
class FocusPersonEffect(
    @JvmField val number: Int?,
    @JvmField val mapView: MapView?,
    @JvmField val trackLayer: MapLayer?,
    @JvmField val query: Login?,
    @JvmField val filter: MapFocus?,
    @JvmField val routeTracks: List<*>?,
    @JvmField val noticeLayer: MapLayer?,
    @JvmField val routeMarkerLayer: MapLayer?,
    @JvmField val routeLineLayer: MapLayer?,
    @JvmField val dimmed: MutableState<Any?>?,
    @JvmField val uiState: MutableState<Any?>?,
    @JvmField val updater: Callback?,
    continuation: Continuation<Any?>?,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        MapOverlays.applyDimming(routeTracks, noticeLayer, routeMarkerLayer, routeLineLayer, mapView, dimmed)
        // Without a number, the track is cleared and the UI state is reset and published.
        // No polling starts.
        if (number == null) {
            MapOverlays.updateTrailLines(mapView, trackLayer, emptyList<Any>())
            val cleared = (uiState!!.value as MapUiState).copy(trackPoints = null)
            uiState.value = cleared
            updater!!.invoke(cleared)
            return Unit
        }
        val trackApi = RaceApi(query!!.server)
        // A value of 1 means no view fit is pending. With a filter, the view is never
        // fitted.
        var fitted = if (filter != null) 1 else 0
        // Polls the track every 30 seconds; the view is fitted to the track once when no filter is set.
        while (true) {
            try {
                val track = trackApi.getTrack(query.token, number)
                MapOverlays.updateTrailLines(mapView, trackLayer, listOf(track))
                val updated = (uiState!!.value as MapUiState).copy(trackPoints = track.size)
                uiState.value = updated
                updater!!.invoke(updated)
                // Bounds need at least two samples. The flag is set before the attempt, so the fit
                // is tried only once even if it throws.
                if (fitted == 0 && track.size >= 2) {
                    fitted = 1
                    try {
                        val points = ArrayList<GeoPoint>(track.size)
                        for (sample in track) {
                            points.add(GeoPoint(sample.latitude, sample.longitude))
                        }
                        val bounds = BoundingBox.fromGeoPoints(points)
                        mapView!!.post(ZoomToBoundsTask(mapView, bounds, 23))
                    } catch (e: IOException) {
                        // I/O failures are retried on the next poll without logging.
                    } catch (e: Exception) {
                        Log.w("TraSCH", "GET /track", e)
                    }
                }
            } catch (e: IOException) {
                // I/O failures are retried on the next poll without logging.
            } catch (e: Exception) {
                Log.w("TraSCH", "GET /track", e)
            }
            delay(30000L)
        }
    }
}
