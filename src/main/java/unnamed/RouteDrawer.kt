package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import kotlin.coroutines.Continuation
import org.osmdroid.views.MapView

/** RouteDrawEffect: the race's routes (GPX through the cache) as lines with start and finish markers and a legend. */
class RouteDrawEffect(
    private val appContext: Context,

    // ── Input routes ────────────────────────────────────────────────────────
    private val routes: List<RaceCategory>,

    // ── Map / overlay state ───────────────────────────────────────────────────
    private val mapView: MapView,
    private val placeLayer: MapLayer,
    private val personLayer: MapLayer,
    private val alertLayer: MapLayer,

    // ── Track-filter / legend tracking ─────────────────────────────────────────
    private val trackFilter: MapFocus?,
    private val routeLines: MutableList<QueuedItem>,
    private val routeInfo: MutableMap<String, Any>,

    // ── UI state ──────────────────────────────────────────────────────────────
    private val uiState: MutableState<MapUiState>,
    private val stateListener: Callback,
    private val legendEntries: MutableState<Any?>,
    private val routeMarkerLayer: MapLayer,
    private val noticeLayer: MapLayer,
    private val routeLineLayer: MapLayer,
    private val notices: MutableState<Any?>,
    private val selectedNotice: MutableState<Any?>,
    private val selectedRouteMarker: MutableState<Any?>,
    private val selectedPlace: MutableState<Any?>,
    private val routeMarkers: MutableState<Any?>,
    private val dimmed: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope) = draw()

    suspend fun draw() {
        val repository = GpxCache(appContext)

        // ── 1. Fetch routes sequentially and draw each polyline ───────────────
        val drawnPoints = mutableListOf<Any>()
        val legendParts: MutableList<QueuedItem> = mutableListOf()

        // Segments are drawn in file-path order, but index keeps each segment's position in the
        // original list, so palette colours do not change when the sort reorders routes.
        routes.withIndex().sortedWith(compareBy { it.value.gpx.url }).forEach route@{ (index, route) ->
            val routePoints = withContext(Dispatchers.IO) { repository.loadRoute(route.gpx) }
            // A segment with no points adds nothing: no lines, markers, legend entry or routeInfo
            // entry. This also keeps first() and last() below from running on an empty list.
            if (routePoints.isNullOrEmpty()) return@route   // skip routes without points

            val color = ColorUtils.resolveColor(route.style)
                ?: if (routes.size == 1) 0xFF007DC3.toInt() else MapOverlays.markerColors[index % 5]

            val points = ArrayList<GeoPoint>(routePoints.map { PointPair(it.latitude, it.longitude) })
            val density = appContext.resources.displayMetrics.density

            // Halo (white, wider) drawn first → sits underneath the colored line
            val haloLine = TrackLine(mapView)
            haloLine.setPoints(points)
            haloLine.needsRedraw = true
            val haloPaint = haloLine.paint
            haloPaint.color = Color.WHITE
            haloPaint.strokeWidth = 7.0f * density
            haloPaint.strokeCap = Paint.Cap.ROUND

            // Colored foreground line — 4 dp wide, identity color per segment
            val colouredLine = TrackLine(mapView)
            colouredLine.setPoints(points)
            colouredLine.needsRedraw = true
            val linePaint = colouredLine.paint
            linePaint.color = color
            linePaint.strokeWidth = density * 4.0f
            linePaint.strokeCap = Paint.Cap.ROUND

            // Halo first (index 0) → line second (index 1) keeps colour on top visually
            mapView.overlays.add(0, colouredLine)
            mapView.overlays.add(0, haloLine)
            routeLines += QueuedItem(colouredLine, color)

            // Internal naming: file name of the route, without any directory part
            val fileName = route.gpx.url.substringBefore('?').substringBeforeLast('.')
                .substringAfterLast('/')

            // Cumulative distance from the first point up to each point
            val cumulative = DoubleArray(points.size)
            for (i in 1 until points.size) {
                // cumulative[0] stays 0. Legs of 100 and 50 give [0, 100, 150].
                cumulative[i] = points[i - 1].distanceToAsDouble(points[i]) + cumulative[i - 1]
            }
            // The key is the bare file name, so two files with the same name in different
            // directories share one entry, and the later one replaces the earlier.
            routeInfo[fileName] = RouteTrack(points, cumulative, colouredLine, haloLine, color)

            // Start marker for this segment
            mapView.overlays.add(MapOverlays.createPinMarker(mapView, routePoints.first(), color, true))

            // End marker for this segment
            mapView.overlays.add(MapOverlays.createPinMarker(mapView, routePoints.last(), color, false))

            // Collect the drawn points and the segment part (identity color + segment label)
            drawnPoints.addAll(colouredLine.actualPoints)
            legendParts += QueuedItem(color, route.courses.joinToString(", "))
        }

        // ── 2. All routes failed → show error ────────────────────────────────
        if (drawnPoints.isEmpty()) {
            // This returns before the old markers are removed and before the legend is bound, so
            // the previous markers stay on the map.
            val loaded = uiState.value.copy(routeFailed = true)
            uiState.value = loaded
            stateListener.invoke(loaded)
            return
        }

        // ── 3. Update UI state ────────────────────────────────────────────────
        legendEntries.value =
            // Segment parts are only published when there is more than one.
            if (legendParts.size <= 1) {
                // Zero or one part publishes an empty list.
                emptyList<QueuedItem>()
            } else {
                legendParts
            }

        // ── 4. Replace the previous markers and bind the route overlays ───────
        MapOverlays.bringToFront(mapView, placeLayer)
        MapOverlays.bringToFront(mapView, personLayer)
        MapOverlays.bringToFront(mapView, alertLayer)
        MapOverlays.updateNoticeMarkers(
            mapView,
            noticeLayer,
            routeInfo,
            routeMarkerLayer,
            routeLineLayer,
            notices,
            selectedNotice,
            selectedRouteMarker,
            selectedPlace,
            routeMarkers,
        )

        // ── 5. Set legend after the overlays are in place ─────────────────────
        MapOverlays.applyDimming(
            routeLines,
            noticeLayer,
            routeMarkerLayer,
            routeLineLayer,
            mapView,
            dimmed,
        )

        // ── 6. No track filter given: post an action for all drawn points ──────
        if (trackFilter == null) {
            // The action runs later on the map view's thread with every collected point.
            mapView.post(ZoomToBoundsTask(mapView, drawnPoints, 22.toByte()))
        }

        // ── 7. Publish the final state ────────────────────────────────────────
        val doneState = uiState.value.copy(routeFailed = false)
        uiState.value = doneState
        stateListener.invoke(doneState)
    }
}
