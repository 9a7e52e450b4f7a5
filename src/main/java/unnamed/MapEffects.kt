package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.MutableState
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import org.osmdroid.views.MapView

/* The map screen's coroutine bodies (LaunchedEffect blocks of MapOverlays.MapScreen). */

/**
 * Map tiles: GET mapy-token; while the token is valid, tiles come from Mapy.com with it (downloads
 * on, logo and attribution shown), otherwise downloads stay off. The token is fetched again before
 * it expires, or a minute after a failure.
 */
class TileSourceEffect(
    private val query: Login,
    context: Context,
    private val mapView: MapView,
    private val mapyTiles: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = RaceApi(query.server)
        while (true) {
            val token = try {
                api.getMapToken(query.token)
            } catch (e: IOException) {
                null
            } catch (e: HttpException) {
                Log.w("TraSCH", "GET /mapy-token", e)
                null
            }
            val now = System.currentTimeMillis()
            val valid = token != null && token.expires > now
            if (valid) {
                Configuration.getInstance().additionalHttpRequestProperties["Authorization"] = "Bearer " + token!!.token
                mapView.setTileSource(MAPY)
            }
            mapView.setUseDataConnection(valid)
            mapyTiles.value = valid
            delay(if (valid) maxOf(60_000L, token!!.expires - now - 300_000L) else 60_000L)
        }
    }

    private companion object {
        val MAPY = XYTileSource(
            "MapyCom", 0, 19, 256, "", arrayOf("https://api.mapy.com/v1/maptiles/outdoor/256/"), "© Seznam.cz a.s. a další",
        )
    }
}

/** Places: their markers drawn anew whenever the list changes, participants kept above them. */
class PlacesEffect(
    private val mapView: MapView,
    private val personLayer: MapLayer,
    private val placesZoomed: MutableState<Any?>,
    private val expiredPlaceCount: CountState,
    private val places: List<Any?>,
    private val placeLayer: MapLayer,
    private val clockOffset: MutableState<Any?>,
    private val selectedPlace: MutableState<Any?>,
    private val selectedRouteMarker: MutableState<Any?>,
    private val selectedNotice: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // -1 matches no count, so the markers are rebuilt for the new list.
        expiredPlaceCount.count = -1
        MapOverlays.updatePlaceMarkers(
            mapView, places, placeLayer, clockOffset, placesZoomed, expiredPlaceCount, selectedPlace, selectedRouteMarker,
            selectedNotice,
        )
        MapOverlays.bringToFront(mapView, personLayer)
        return Unit
    }
}

/** The recorded route's segments as lines on the trail layer. */
class TrailEffect(
    private val mapView: MapView,
    private val trailLayer: MapLayer,
    private val segments: List<Any?>,
    completion: Continuation<Any?>?,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        MapOverlays.updateTrailLines(mapView, trailLayer, segments)
        return Unit
    }
}

/**
 * The recenter button (each request after the first composition): the map moves to the device's
 * location, else to the user's last position from the server; with neither, the state says so.
 */
class RecenterEffect(
    private val mapView: MapView,
    private val requests: CountState,
    private val lastLocation: MutableState<Any?>,
    private val ownLocation: MutableState<Any?>,
    private val state: MutableState<Any?>,
    private val stateListener: Callback,
    completion: Continuation<Any?>?,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (requests.count == 0) return Unit
        val target = (lastLocation.value as MyLocationNewOverlay?)?.myLocation ?: ownLocation.value as GeoPoint?
        if (target != null) {
            mapView.controller.animateTo(target, maxOf(mapView.zoomLevelDouble, 16.0), 600L)
        }
        val updated = (state.value as MapUiState).copy(locationUnknown = target == null)
        state.value = updated
        stateListener.invoke(updated)
        return Unit
    }
}

/** Loads a place's picture (obrazek) for its card; null when it has none or it cannot be loaded. */
class LaunchedTask(private val place: Checkpoint, completion: Continuation<Any?>?, kind: Byte) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val url = place.image ?: return null
        return withContext(Dispatchers.IO) {
            try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.let { BitmapImage(it) }
            } catch (e: IOException) {
                Log.w("TraSCH", "obrazek $url", e)
                null
            }
        }
    }
}

/** Runs [loadTask] and keeps its result in [details], empty while it runs. */
class SuspendRunner(
    private val loadTask: SuspendEffect,
    private val details: MutableState<Any?>,
    completion: Continuation<Any?>?,
    kind: Byte,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        details.value = null
        details.value = loadTask.invoke(scope)
        return Unit
    }
}

/** Posts the picker's alert (postAlert), marked as sending until the server answers. */
class AlertSend(
    private val onSent: Callback,
    private val query: Login,
    private val point: PointPair?,
    private val text: MutableValue<String?>,
    private val course: CountState,
    private val failed: MutableValue<Boolean>,
    private val sending: MutableValue<Boolean>,
) : SuspendEffect {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        sending.value = true
        failed.value = false
        postAlert({ onSent.invoke(it) }, query, point, text, course, failed, sending)
        return Unit
    }
}
