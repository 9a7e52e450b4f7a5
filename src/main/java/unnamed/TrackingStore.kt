/*
 * Saves a Login as three strings and rebuilds it on load. save writes the token, the server and
 * the session as converted by statusJson, all in one edit. load reads them back in the same order
 * and returns null if any is absent or the session text fails to parse, so callers get either a
 * full Login or none. The keys that statusJson and its helpers write have to match what
 * parseStatus reads.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The logged-in Login in the SharedPreferences "tracking". The session is kept in the
 * server's status JSON and read back through RaceApi.parseStatus.
 */
class TrackingStore(context: Context) {
    /**
     * MODE_PRIVATE keeps the file to this app.
     */
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("tracking", Context.MODE_PRIVATE)

    fun load(): Login? {
        // The elvis returns stop at the first missing key, so a store that holds only a token
        // loads as null.
        val token = prefs.getString("token", null) ?: return null
        val server = prefs.getString("server", null) ?: return null
        val status = prefs.getString("session", null) ?: return null
        return try {
            Login(token, server, RaceApi.parseStatus(JSONObject(status)))
        } catch (e: JSONException) {
            null
        }
    }

    fun save(params: Login) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a load right after save already sees all three values.
        prefs.edit().putString("token", params.token).putString("server", params.server)
            .putString("session", statusJson(params.session).toString()).apply()
    }

    companion object {
        // put() with a null value leaves the key out, which parseStatus reads as null.
        fun statusJson(config: SessionStatus): JSONObject = JSONObject()
            .put("runner", config.runner?.let { JSONObject().put("jmeno", it.firstName).put("prijmeni", it.lastName).put("cislo", it.number) })
            .put("race", raceJson(config.race))
            .put("tracking_interval", config.racingIntervalSeconds).put("souhlas_gps", config.gpsConsent)
            .put("souhlas_gps_verejne", config.gpsConsentPublic).put("prestart_interval", config.waitingIntervalSeconds)
            .put("finished", config.finished).put("dnf", config.dnf).put("finish_time", config.finishTime)
            .put("skupina", config.group).put("popis", config.description)
            .put("zmena_trasy", config.routeChange?.let { routeChangeJson(it) }).put("cislo_vydano", config.numberIssued)

        private fun raceJson(race: Race) = JSONObject().put("id_zavod", race.id).put("nazev", race.name).put("misto", race.place)
            .put("datum", race.date).put("startovne", race.course).put("styl", race.style).put("start_utc", race.startTime)
            .put("sos", race.sos?.let { contactJson(it) })
            .put("gpx", race.gpx?.let { JSONObject().put("url", it.url).put("version", it.version) })
            .put("trasy", JSONArray(race.routes.map {
                // Unlike the race's own gpx, each route writes url and version flat in its object,
                // beside its courses and style.
                JSONObject().put("url", it.gpx.url).put("version", it.gpx.version).put("startovne", JSONArray(it.courses)).put("styl", it.style)
            }))
            .put("kontroly", JSONArray(race.checkpoints.map {
                JSONObject().put("nazev", it.name).put("typ", it.type).put("casova", it.timed).put("lat", it.latitude)
                    .put("lon", it.longitude).put("radius", it.radius).put("popis", it.description).put("popis_en", it.descriptionEn)
                    .put("obrazek", it.image).put("url", it.imageUrl).put("trate", JSONArray(it.routes)).put("typy", JSONArray(it.types))
                    .put("konec_utc", it.expiresAt?.let { ms -> ms / 1000 })
            }))
            .put("kontakty", JSONArray(race.contacts.map { contactJson(it) }))

        private fun contactJson(contact: Contact) = JSONObject().put("jmeno", contact.name).put("telefon", contact.phone).put("mail", contact.email)
            .put("popis", contact.description).put("popis_en", contact.descriptionEn).put("typ", contact.type)

        /**
         * A null request is left out; otherwise its time is divided by 1000 before it is written.
         */
        private fun routeChangeJson(change: RouteChange) = JSONObject()
            .put("moznosti", JSONArray(change.actions.map { JSONObject().put("id", it.id).put("nazev", it.name) }))
            .put("zadost", change.request?.let { JSONObject().put("na_startovne", it.toCourseId).put("na", it.toCourse).put("time", it.time / 1000) })
    }
}
