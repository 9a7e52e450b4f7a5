package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.coroutineScope

/**
 * The race's GPX files kept in the app's files (gpx/route_<key>.gpx) with the version last
 * downloaded (SharedPreferences "gpx"); RouteLoader's mode 3 reads a route through it.
 */
class GpxCache(context: Context) {
    @JvmField val preferences: SharedPreferences = context.getSharedPreferences("gpx", Context.MODE_PRIVATE)
    @JvmField val directory = File(context.filesDir, "gpx").apply { mkdirs() }

    /** Downloads [url] into [file]; the old file stays when the download fails. */
    @Throws(IOException::class)
    fun download(file: File, url: String) {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 15000
            conn.readTimeout = 30000
            if (conn.responseCode !in 200..299) throw IOException("HTTP ${conn.responseCode}")
            val part = File(file.path + ".part")
            conn.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            if (!part.renameTo(file)) throw IOException("rename $part")
        } finally {
            conn.disconnect()
        }
    }

    /** The points of [route] (downloaded when missing or outdated), or null when there are none to read. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadRoute(route: GpxFile): List<LatLng>? = coroutineScope {
        (RouteLoader(route, this@GpxCache, null, 3.toByte()) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            .invoke(this) as List<LatLng>?
    }
}
