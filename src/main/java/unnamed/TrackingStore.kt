package unnamed

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The logged-in QueryParams in the SharedPreferences "tracking". The session is kept in the
 * server's status JSON and read back through RaceApi.parseStatus.
 */
class TrackingStore(context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("tracking", Context.MODE_PRIVATE)

    fun load(): QueryParams? {
        val token = prefs.getString("token", null) ?: return null
        val server = prefs.getString("server", null) ?: return null
        val status = prefs.getString("session", null) ?: return null
        return try {
            QueryParams(token, server, RaceApi.parseStatus(JSONObject(status)))
        } catch (e: JSONException) {
            null
        }
    }

    fun save(params: QueryParams) {
        prefs.edit().putString("token", params.token).putString("server", params.server)
            .putString("session", statusJson(params.session).toString()).apply()
    }

    companion object {
        // put() with a null value leaves the key out, which parseStatus reads as null.
        fun statusJson(c: AuthConfig): JSONObject = JSONObject()
            .put("runner", c.runner?.let { JSONObject().put("jmeno", it.firstName).put("prijmeni", it.lastName).put("cislo", it.number) })
            .put("race", raceJson(c.race))
            .put("tracking_interval", c.racingIntervalSeconds).put("souhlas_gps", c.gpsConsent)
            .put("souhlas_gps_verejne", c.gpsConsentPublic).put("prestart_interval", c.waitingIntervalSeconds)
            .put("finished", c.finished).put("dnf", c.dnf).put("finish_time", c.finishTime)
            .put("skupina", c.group).put("popis", c.description)
            .put("zmena_trasy", c.routeChange?.let { routeChangeJson(it) }).put("cislo_vydano", c.numberIssued)

        private fun raceJson(r: Race) = JSONObject().put("id_zavod", r.id).put("nazev", r.name).put("misto", r.place)
            .put("datum", r.date).put("startovne", r.course).put("styl", r.style).put("start_utc", r.startTime)
            .put("sos", r.sos?.let { contactJson(it) })
            .put("gpx", r.gpx?.let { JSONObject().put("url", it.url).put("version", it.version) })
            .put("trasy", JSONArray(r.routes.map {
                JSONObject().put("url", it.gpx.url).put("version", it.gpx.version).put("startovne", JSONArray(it.courses)).put("styl", it.style)
            }))
            .put("kontroly", JSONArray(r.checkpoints.map {
                JSONObject().put("nazev", it.name).put("typ", it.type).put("casova", it.timed).put("lat", it.latitude)
                    .put("lon", it.longitude).put("radius", it.radius).put("popis", it.description).put("popis_en", it.descriptionEn)
                    .put("obrazek", it.image).put("url", it.imageUrl).put("trate", JSONArray(it.routes)).put("typy", JSONArray(it.types))
                    .put("konec_utc", it.expiresAt?.let { ms -> ms / 1000 })
            }))
            .put("kontakty", JSONArray(r.contacts.map { contactJson(it) }))

        private fun contactJson(c: Contact) = JSONObject().put("jmeno", c.name).put("telefon", c.phone).put("mail", c.email)
            .put("popis", c.description).put("popis_en", c.descriptionEn).put("typ", c.type)

        private fun routeChangeJson(z: RouteChange) = JSONObject()
            .put("moznosti", JSONArray(z.actions.map { JSONObject().put("id", it.id).put("nazev", it.name) }))
            .put("zadost", z.request?.let { JSONObject().put("na_startovne", it.toCourseId).put("na", it.toCourse).put("time", it.time / 1000) })
    }
}
