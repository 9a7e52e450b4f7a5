package unnamed

import android.util.Log
import java.io.IOException

/**
 * api and hasFilter hold loop state across suspensions. Label 1 resumes after the fetch, and label
 * 2 resumes after the 30 s wait.
 */
class TrackFetchContinuation(
    @JvmField val count: Int?,
    @JvmField val mapView: TrackMapView?,
    @JvmField val trackLayer: TrackLayer?,
    @JvmField val query: QueryParams?,
    @JvmField val filter: TrackFilter?,
    @JvmField val sources: List<*>?,
    @JvmField val firstLayer: TrackLayer?,
    @JvmField val secondLayer: TrackLayer?,
    @JvmField val thirdLayer: TrackLayer?,
    @JvmField val visibleState: StateCell?,
    @JvmField val uiState: StateCell?,
    @JvmField val updater: Callback?,
    continuation: ContinuationRef?,
) : SuspendBlock(2, continuation), Lambda2 {
    @JvmField
    var api: RaceApi? = null

    @JvmField
    var hasFilter: Int = 0

    @JvmField
    var label: Byte = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val handle = scope as ScopeHandle?
        return (create(completion as ContinuationRef?, handle) as TrackFetchContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(continuation: ContinuationRef?, value: Any?): ContinuationRef {
        return TrackFetchContinuation(
            count, mapView, trackLayer, query, filter, sources, firstLayer, secondLayer, thirdLayer,
            visibleState, uiState, updater, continuation,
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var trackApi: RaceApi?
        var filtered: Int
        var resumedFetch = false
        when (label.toInt()) {
            0 -> {
                ResultUtil.throwOnFailure(result)
                TrackRendering.prepare(sources, firstLayer, secondLayer, thirdLayer, mapView, visibleState)
                // Without a count, the track is cleared and the UI state is reset and published.
                // No polling starts.
                if (count == null) {
                    TrackRendering.showTrack(mapView, trackLayer, EmptyValues.LIST)
                    val cleared = UiState.copy(uiState!!.getValue() as UiState?, false, 0, false, false, null, 31)
                    uiState.setValue(cleared)
                    updater!!.accept(cleared)
                    return UnitValue.INSTANCE
                }
                trackApi = RaceApi(query!!.baseUrl)
                // A value of 1 means no view fit is pending. With a filter, the view is never
                // fitted.
                filtered = if (filter != null) 1 else 0
            }
            1 -> {
                trackApi = api
                filtered = hasFilter
                // The fetch result is checked inside the try below, so a failed fetch is skipped
                // or logged and polling continues.
                resumedFetch = true
            }
            2 -> {
                trackApi = api
                filtered = hasFilter
                // This check is outside the try, so a failed or cancelled wait ends the loop.
                ResultUtil.throwOnFailure(result)
            }
            else -> {
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Polls the track every 30 seconds; the view is fitted to the track once when no filter is set.
        while (true) {
            try {
                val fetched: Any?
                if (resumedFetch) {
                    resumedFetch = false
                    ResultUtil.throwOnFailure(result)
                    fetched = result
                } else {
                    val raceId = query!!.raceId
                    // Saved before suspending, because locals do not survive a resume.
                    api = trackApi
                    hasFilter = filtered
                    label = 1
                    fetched = trackApi!!.getTrack(raceId, count, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                val list = fetched as List<*>
                TrackRendering.showTrack(mapView, trackLayer, ListUtil.toTrack(list))
                val updated = UiState.copy(uiState!!.getValue() as UiState?, false, 0, false, false, list.size, 31)
                uiState.setValue(updated)
                updater!!.accept(updated)
                // Bounds need at least two samples. The flag is set before the attempt, so the fit
                // is tried only once even if it throws.
                if (filtered == 0 && list.size >= 2) {
                    filtered = 1
                    try {
                        val points = ArrayList<GeoPoint>(ListUtil.sizeOrDefault(list))
                        for (item in list) {
                            val sample = item as TrackSample
                            points.add(GeoPoint(sample.latitude, sample.longitude))
                        }
                        val bounds = PointBounds.of(points)
                        mapView!!.post(ViewTask(mapView, bounds, 23))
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
            api = trackApi
            hasFilter = filtered
            label = 2
            if (Delays.delay(30000L, this) === suspended) {
                return suspended
            }
        }
    }
}
