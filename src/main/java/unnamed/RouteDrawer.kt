package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint

/** RouteDrawEffect: the race's routes (GPX through the cache) as lines with start and finish markers and a legend. */
class RouteDrawEffect(
    private val appContext: Context,

    // ── Input segments ────────────────────────────────────────────────────────
    private val segments: List<RaceCategory>,

    // ── Map / overlay state ───────────────────────────────────────────────────
    private val mapView: TrackHandler,
    private val startMarker: TrackCallback,
    private val endMarker: TrackCallback,
    private val viaMarker: TrackCallback,

    // ── Info-window / legend tracking ─────────────────────────────────────────
    private val infoWindow: TrackFilter?,
    private val legend: MutableList<QueuedItem>,
    private val routeMap: MutableMap<String, Any>,

    // ── UI state ──────────────────────────────────────────────────────────────
    private val state: MutableStateFlow<MapUiState>,
    private val stateListener: Callback,
    private val segmentsState: MutableStateFlow<Any?>,
    private val fromIcon: TrackCallback,
    private val toIcon: TrackCallback,
    private val viaIcon: TrackCallback,
    private val trafficState: MutableStateFlow<Any?>,
    private val progressState: MutableStateFlow<Any?>,
    private val errorState: MutableStateFlow<Any?>,
    private val bannerState: MutableStateFlow<Any?>,
    private val mapState: MutableStateFlow<Any?>,
    private val legendState: MutableStateFlow<Any?>,
    completion: CoroutineContinuation?,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope) = draw()

    suspend fun draw() {
        val context = appContext
        val repository = GpxCache(context)

        // ── 1. Fetch routes sequentially and draw each polyline ───────────────
        val layers = mutableListOf<Any>()
        val segMeta: MutableList<QueuedItem> = mutableListOf()

        // Segments are drawn in file-path order, but index keeps each segment's position in the
        // original list, so palette colours do not change when the sort reorders segments.
        segments.withIndex().sortedWith(compareBy { it.value.gpx.url }).forEach seg@{ (index, seg) ->
            val openLayers = withContext(Dispatchers.IO) { repository.loadRoute(seg.gpx) }
            // A segment with no points adds nothing: no lines, markers, legend entry or routeMap
            // entry. This also keeps first() and last() below from running on an empty list.
            if (openLayers.isNullOrEmpty()) return@seg   // skip segments without points

            val color = ColorUtils.resolveColor(seg.style)
                ?: if (segments.size == 1) 0xFF007DC3.toInt() else MapOverlays.markerColors[index % 5]

            val points = ArrayList<GeoPoint>(openLayers.map { PointPair(it.latitude, it.longitude) })
            val density = context.resources.displayMetrics.density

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
            legend += QueuedItem(colouredLine, color)

            // Internal naming: file name of the route, without any directory part
            val rawName = seg.gpx.url.substringBefore('?').substringBeforeLast('.')
                .substringAfterLast('/')
            val segName = rawName

            // Cumulative distance from the first point up to each point
            val cumulative = DoubleArray(points.size)
            for (i in 1 until points.size) {
                // cumulative[0] stays 0. Legs of 100 and 50 give [0, 100, 150].
                cumulative[i] = points[i - 1].distanceToAsDouble(points[i]) + cumulative[i - 1]
            }
            // The key is the bare file name, so two files with the same name in different
            // directories share one entry, and the later one replaces the earlier.
            routeMap[segName] = RouteTrack(points, cumulative, colouredLine, haloLine, color)

            // Start marker for this segment
            mapView.overlays.add(MapOverlays.createPinMarker(mapView, openLayers.first(), color, true))

            // End marker for this segment
            mapView.overlays.add(MapOverlays.createPinMarker(mapView, openLayers.last(), color, false))

            // Collect the drawn points and the segment part (identity color + segment label)
            layers.addAll(colouredLine.actualPoints)
            segMeta += QueuedItem(color, seg.courses.joinToString(", "))
        }

        // ── 2. All routes failed → show error ────────────────────────────────
        if (layers.isEmpty()) {
            // This returns before the old markers are removed and before the legend is bound, so
            // the previous markers stay on the map.
            val loaded = state.value.copy(routeFailed = true)
            state.value = loaded
            stateListener.invoke(loaded)
            return
        }

        // ── 3. Update UI state ────────────────────────────────────────────────
        segmentsState.value =
            // Segment parts are only published when there is more than one.
            if (segMeta.size <= 1) {
                // Zero or one part publishes an empty list.
                emptyList<QueuedItem>()
            } else {
                segMeta
            }

        // ── 4. Replace the previous markers and bind the route overlays ───────
        MapOverlays.bringToFront(mapView, startMarker)
        MapOverlays.bringToFront(mapView, endMarker)
        MapOverlays.bringToFront(mapView, viaMarker)
        MapOverlays.updateNoticeMarkers(
            mapView,
            toIcon,
            routeMap,
            fromIcon,
            viaIcon,
            trafficState,
            progressState,
            errorState,
            bannerState,
            mapState,
        )

        // ── 5. Set legend after the overlays are in place ─────────────────────
        MapOverlays.applyDimming(
            legend,
            toIcon,
            fromIcon,
            viaIcon,
            mapView,
            legendState,
        )

        // ── 6. No info window given: post an action for all drawn points ──────
        if (infoWindow == null) {
            // The action runs later on the map view's thread with every collected point.
            mapView.post(ViewTask(mapView, layers, 22.toByte()))
        }

        // ── 7. Publish the final state ────────────────────────────────────────
        val doneState = state.value.copy(routeFailed = false)
        state.value = doneState
        stateListener.invoke(doneState)
    }
}
