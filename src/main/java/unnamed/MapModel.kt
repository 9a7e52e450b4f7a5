package unnamed

/**
 * What the map screen reports about its data: positions loading until the first answer, how many
 * other participants are shown, a failed positions fetch or route load, the points of the shown
 * track (null without one) and a recenter request without a known location.
 */
data class MapUiState(
    @JvmField val loading: Boolean = true,
    @JvmField val participants: Int = 0,
    @JvmField val fetchFailed: Boolean = false,
    @JvmField val routeFailed: Boolean = false,
    @JvmField val trackPoints: Int? = null,
    @JvmField val locationUnknown: Boolean = false,
)

/** The participant the map opens on (intent extras cislo, lat, lon). */
data class MapFocus(@JvmField val number: Int, @JvmField val latitude: Double, @JvmField val longitude: Double)

/** A pair whose parts the map code reads as fields. */
data class QueuedItem(@JvmField val first: Any?, @JvmField val second: Any?)

/** A point of a GPX route. */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** A place icon and the horizontal anchor of its first tile. */
data class LabeledIcon(@JvmField val drawable: android.graphics.drawable.BitmapDrawable, @JvmField val anchorU: Float)

/** A drawn route: its points with the distance from the start to each, its line and white outline and its colour. */
class RouteTrack(
    @JvmField val points: ArrayList<org.osmdroid.util.GeoPoint>,
    @JvmField val distances: DoubleArray,
    @JvmField val line: TrackLine,
    @JvmField val outline: TrackLine,
    @JvmField val color: Int,
)
