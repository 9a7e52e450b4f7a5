/*
 * Wraps the race server's JSON endpoints as suspend calls that all go through one shared send
 * method, which runs exchange on the IO dispatcher. Each public call builds a JSONObject body
 * (none for GET), sends it to a relative path with an optional token, and maps the JSONObject
 * reply into app model types. Required keys are read with org.json's strict getters, so a missing
 * one surfaces as JSONException to the caller, while optional keys fall back to defaults or null.
 * Most server timestamps arrive in seconds and are multiplied by 1000 into milliseconds; a few are
 * passed on unscaled.
 */
package unnamed

import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * No method here reads baseUrl directly; send passes the whole instance on to exchange.
 */
class RaceApi(val baseUrl: String) {

    /**
     * Single entry point for every request: switches to Dispatchers.IO so callers may invoke it
     * from the main thread, then forwards this instance, path, method, token and body to exchange
     * and returns its parsed reply.
     */
    suspend fun send(method: String, path: String, token: String? = null, body: JSONObject? = null): JSONObject =
        withContext(Dispatchers.IO) { exchange(this@RaceApi, path, method, token, body) }

    suspend fun requestPresentationCode(token: String): PresentationCode {
        val response = send("POST", "prezentace/kod", token, JSONObject())
        // Decoded below only when present and non-empty, so qr stays null instead of failing on an
        // empty string.
        val qr = response.optNonEmptyString("qr")
        // validUntil converts platny_do from seconds to milliseconds, e.g. 1700000000 becomes
        // 1700000000000; a missing key gives 0.
        return PresentationCode(
            issued = response.optBoolean("vydano", ),
            code = response.optNonEmptyString("kod"),
            validUntil = response.optLong("platny_do") * 1000,
            qr = qr?.let { Base64.decode(it, 0) },
        )
    }

    /**
     * Both desk calls post the same kod and expect an ucastnik object; if it is absent,
     * getJSONObject throws JSONException.
     */
    suspend fun loadPresentation(token: String, kod: String): DeskParticipant =
        parseParticipant(send("POST", "prezentace/nacti", token, JSONObject().put("kod", kod)).getJSONObject("ucastnik"))

    suspend fun issuePresentation(token: String, kod: String): DeskParticipant =
        parseParticipant(send("POST", "prezentace/vydat", token, JSONObject().put("kod", kod)).getJSONObject("ucastnik"))

    /**
     * Unlike the other calls, the token travels in the body rather than as the token argument of
     * send.
     */
    suspend fun login(token: String): SessionStatus =
        parseStatus(send("POST", "login", body = JSONObject().put("token", token)))

    /**
     * Returns the consent value echoed back by the server, and getInt throws if the reply lacks
     * it.
     */
    suspend fun setGpsConsent(token: String, souhlas: Int) =
        send("POST", "souhlas_gps", token, JSONObject().put("souhlas_gps", souhlas)).getInt("souhlas_gps")

    /**
     * A reply without finished is read as true.
     */
    suspend fun disputeFinish(token: String) =
        send("POST", "cil-nesouhlas", token, JSONObject()).optBoolean("finished", true)

    /**
     * Yields an empty string when the reply has no mail key.
     */
    suspend fun renewToken(token: String) =
        send("POST", "token-obnova", token, JSONObject()).optString("mail")

    /**
     * Returns null when the reply carries no zmena_trasy object.
     */
    suspend fun requestRouteChange(token: String, idStartovne: Int): RouteChange? {
        val response = send("POST", "zmena-trasy", token, JSONObject().put("id_startovne", idStartovne))
        return response.optJSONObject("zmena_trasy")?.let { ParsingHelpers.parseRouteChange(it) }
    }

    suspend fun cancelRouteChange(token: String): RouteChange? {
        val response = send("POST", "zmena-trasy/zrusit", token, JSONObject())
        return response.optJSONObject("zmena_trasy")?.let { ParsingHelpers.parseRouteChange(it) }
    }

    /**
     * Shares parseStatus with login, so both produce the same SessionStatus shape.
     */
    suspend fun getMe(token: String) = parseStatus(send("GET", "me", token))

    suspend fun postWarning(token: String, text: String, idStartovne: Int, lat: Double?, lon: Double?) =
        run {
            // Coordinates are added only when both lat and lon are known; a single value alone is
            // dropped.
            val body = JSONObject().put("text", text).put("id_startovne", idStartovne)
                .apply { if (lat != null && lon != null) put("lat", lat).put("lon", lon) }
            ParsingHelpers.parseAlert(send("POST", "upozorneni", token, body).getJSONObject("upozorneni"))
        }


    /**
     * Serialises the batch into a positions array; optional sample fields are left out of a point
     * rather than sent as null.
     */
    suspend fun uploadPositions(token: String, batch: List<PositionSample>, upozorneniPo: Int): UploadResult {
        val positions = JSONArray()
        for (sample in batch) {
            val point = JSONObject().put("time", sample.time)
                .put("latitude", sample.latitude).put("longitude", sample.longitude)
            sample.altitude?.let { point.put("altitude", it) }
            sample.accuracy?.let { point.put("accuracy", it.toDouble()) }
            sample.battery?.let { point.put("battery", it) }
            sample.charging?.let { point.put("charging", it) }
            positions.put(point)
        }
        // upozorneniPo is sent alongside the batch and the reply's upozorneni array is parsed into
        // the result.
        val response = send("POST", "position", token, JSONObject().put("positions", positions).put("upozorneni_po", upozorneniPo))
        // start_utc stays in the server's unit; isNull is also true for a missing key, so has() is
        // passed separately, e.g. {"start_utc":null} gives (null, true) while an absent key gives
        // (null, false).
        return UploadResult(
            response.optInt("saved", 0), response.optInt("tracking_interval", 60), response.optInt("prestart_interval", 300),
            response.optBoolean("finished", false), response.optNonEmptyString("finish_time"),
            if (response.isNull("start_utc")) null else response.optLong("start_utc"), response.has("start_utc"),
            ParsingHelpers.parseAlerts(response.optJSONArray("upozorneni"))
        )
    }

    // údaje všech účastníků včetně poslední známé pozice (endpoint admin/participants)
    suspend fun getParticipants(token: String): List<ParticipantInfo> {
        // getJSONArray makes the participants key mandatory, and each entry must carry an integer
        // cislo.
        val participants = send("GET", "admin/participants", token).getJSONArray("participants")
        val result = ArrayList<ParticipantInfo>()
        for (i in 0 until participants.length()) {
            val participant = participants.getJSONObject(i)
            // Position, battery and time fields become null when absent or JSON null; time,
            // start_utc, dnf_time and last_seen are scaled from seconds to milliseconds, and
            // route-change z and na are empty strings when the inner keys are missing.
            result.add(ParticipantInfo(
                participant.getInt("cislo"), participant.optString("jmeno", ), participant.optString("startovne", ), participant.optString("skupina", "user"),
                participant.optNonEmptyString("telefon"), participant.optNonEmptyString("sos"), participant.optString("stav", ), participant.optNonEmptyString("disc"),
                participant.optNonEmptyString("finish_time"), if (participant.isNull("latitude")) null else participant.getDouble("latitude"),
                if (participant.isNull("longitude")) null else participant.getDouble("longitude"),
                if (participant.isNull("time")) null else participant.getLong("time") * 1000,
                if (participant.isNull("accuracy")) null else participant.getInt("accuracy"),
                if (participant.isNull("battery")) null else participant.getInt("battery"),
                if (participant.isNull("charging")) null else participant.getBoolean("charging"),
                if (participant.isNull("start_utc")) null else participant.optLong("start_utc") * 1000,
                participant.optNonEmptyString("app_version"),
                if (participant.isNull("dnf_time") || !participant.has("dnf_time")) null else participant.getLong("dnf_time") * 1000,
                participant.optNonEmptyString("dnf_vysledky"), participant.optNonEmptyString("spor_cas"),
                if (!participant.has("last_seen") || participant.isNull("last_seen")) null else participant.getLong("last_seen") * 1000,
                participant.optJSONObject("zmena_trasy")?.optString("z"),
                participant.optJSONObject("zmena_trasy")?.optString("na"),
            ))
        }
        return result
    }

    /**
     * positions is required, while pacmani, cela, upozorneni and startovne_akce may be absent and
     * then yield empty lists.
     */
    suspend fun getPositions(token: String): PositionsResponse {
        val response = send("GET", "positions", token)
        val positionsJson = response.getJSONArray("positions")
        val pacersJson = response.optJSONArray("pacmani")
        val pacers = ArrayList<RouteMarker>()
        // The loop bound is 0 when pacmani is missing, so the !! below is only reached on a
        // non-null array.
        for (i in 0 until (pacersJson?.length() ?: 0)) {
            val pacer = pacersJson!!.getJSONObject(i)
            val courses = ArrayList<String>()
            val pacerCourses = pacer.optJSONArray("startovne")
            // Course names are collected the same way; an absent startovne leaves the list empty.
            for (j in 0 until (pacerCourses?.length() ?: 0)) courses.add(pacerCourses!!.getString(j))
            pacers.add(RouteMarker(courses, pacer.optString("soubor", ), ParsingHelpers.optIntOrNull(pacer, "styl"), pacer.getDouble("lat"), pacer.getDouble("lon"), pacer.optDouble("procento", 0.0),
                pacer.optLong("konec_utc") * 1000, pacer.optBoolean("pred_startem", false), pacer.optBoolean("v_cili", false), pacer.optBoolean("simulace", false)))
        }
        val leadersJson = response.optJSONArray("cela")
        val leaders = ArrayList<RouteMarker>()
        // Same pattern as pacers, except the end time is read from cil_utc instead of konec_utc.
        for (i in 0 until (leadersJson?.length() ?: 0)) {
            val leader = leadersJson!!.getJSONObject(i)
            val courses = ArrayList<String>()
            val leaderCourses = leader.optJSONArray("startovne")
            for (j in 0 until (leaderCourses?.length() ?: 0)) courses.add(leaderCourses!!.getString(j))
            leaders.add(RouteMarker(courses, leader.optString("soubor", ), ParsingHelpers.optIntOrNull(leader, "styl"), leader.getDouble("lat"), leader.getDouble("lon"), leader.optDouble("procento", 0.0),
                leader.optLong("cil_utc") * 1000, leader.optBoolean("pred_startem", false), leader.optBoolean("v_cili", false), leader.optBoolean("simulace", false)))
        }
        // Each person must have latitude and longitude; cislo and jmeno become null when missing,
        // the name also when empty.
        val persons = ArrayList<TrackedPerson>()
        for (i in 0 until positionsJson.length()) {
            val person = positionsJson.getJSONObject(i)
            val style = ParsingHelpers.optIntOrNull(person, "styl")
            val consent = ParsingHelpers.optIntOrNull(person, "souhlas")
            persons.add(TrackedPerson(
                if (person.has("cislo")) person.getInt("cislo") else null,
                person.optString("jmeno", ).ifEmpty { null },
                person.getDouble("latitude"), person.getDouble("longitude"),
                person.optLong("time") * 1000, person.optBoolean("own", false), person.optBoolean("ended", false),
                style, consent, person.optBoolean("dite", false), person.optBoolean("dnf", false),
                if (person.isNull("disc")) null else person.getString("disc"),
                ParsingHelpers.optIntOrNull(person, "battery"), person.optBoolean("charging", false)
            ))
        }
        // Left null when the reply has no server_time, otherwise scaled to milliseconds.
        val serverTime = if (response.has("server_time")) response.getLong("server_time") * 1000 else null
        val alertsJson = response.optJSONArray("upozorneni")
        val alerts = ParsingHelpers.parseAlerts(alertsJson)
        val coursesJson = response.optJSONArray("startovne_akce")
        val courses = ArrayList<CourseOption>()
        // Each course requires an id; its name defaults to an empty string.
        for (i in 0 until (coursesJson?.length() ?: 0)) {
            val course = coursesJson!!.getJSONObject(i)
            courses.add(CourseOption(course.getInt("id"), course.optString("nazev", )))
        }
        return PositionsResponse(persons, pacers, serverTime, alerts, courses, leaders)
    }

    /**
     * expires is scaled to milliseconds; both token and expires are required.
     */
    suspend fun getMapToken(token: String): MapToken {
        val response = send("GET", "mapy-token", token)
        return MapToken(response.getString("token"), response.getLong("expires") * 1000)
    }

    @Throws(JSONException::class)
    suspend fun getTrack(token: String, cislo: Int?): List<TrackPoint> {
        // With no cislo the plain track path is used; otherwise cislo is appended as a query
        // parameter.
        val url = if (cislo == null) "track" else "track?cislo=$cislo"
        val points = send("GET", url, token).getJSONArray("points")
        val track = ArrayList<TrackPoint>()
        for (i in 0 until points.length()) {
            // každý bod je pole [lat, lon, ts]; ts ze serveru je v sekundách
            val point = points.getJSONArray(i)
            // The fourth TrackPoint argument is always null for server-loaded points.
            track.add(TrackPoint(point.getDouble(0), point.getDouble(1), point.getLong(2) * 1000, null))
        }
        return track
    }


    companion object {
        /**
         * runner is optional and becomes null when absent, but race is required and its absence
         * throws JSONException.
         */
        fun parseStatus(json: JSONObject): SessionStatus {
            val runnerJson = json.optJSONObject("runner")
            val raceJson = json.getJSONObject("race")
            val runner = if (runnerJson != null) Runner(runnerJson.optString("jmeno", ),
                runnerJson.optString("prijmeni", ), runnerJson.getInt("cislo")) else null
            val race = Race(
                raceJson.getInt("id_zavod"), raceJson.optString("nazev", ),
                raceJson.optString("misto", ), raceJson.optString("datum", ), raceJson.optString("startovne", ),
                ParsingHelpers.optIntOrNull(raceJson, "styl"),
                if (raceJson.isNull("start_utc")) null else raceJson.optLong("start_utc"),
                raceJson.optJSONObject("sos")?.let { Contact(it.optString("jmeno", ), it.optString("telefon", )) },
                raceJson.optJSONObject("gpx")?.let { GpxFile(it.getString("url"), it.optLong("version")) },
                ParsingHelpers.parseCategories(raceJson.optJSONArray("trasy")),
                ParsingHelpers.parseCheckpoints(raceJson.optJSONArray("kontroly")),
                ParsingHelpers.parseContacts(raceJson.optJSONArray("kontakty"))
            )

            // Missing intervals default to 60 and 300, and souhlas_gps becomes null when absent or
            // JSON null.
            return SessionStatus(runner, race, json.optInt("tracking_interval", 60),
                if (json.isNull("souhlas_gps")) null else json.getInt("souhlas_gps"),
                json.optBoolean("souhlas_gps_verejne", false), json.optInt("prestart_interval", 300),
                json.optBoolean("finished", false), json.optBoolean("dnf", false),
                json.optNonEmptyString("finish_time"),
                json.optString("skupina", "user"), json.optNonEmptyString("popis"),
                json.optJSONObject("zmena_trasy")?.let { ParsingHelpers.parseRouteChange(it) },
                if (json.has("cislo_vydano") && !json.isNull("cislo_vydano")) json.getBoolean("cislo_vydano") else null)
        }

        /**
         * Only cislo is mandatory; the remaining fields default to empty strings, false or null.
         */
        @Throws(JSONException::class)
        fun parseParticipant(json: JSONObject) = DeskParticipant(
            json.optString("kod", ),
            json.getInt("cislo"), json.optString("jmeno", ), json.optString("startovne", ), json.optString("cena", ),
            json.optString("platba", ), json.optBoolean("platba_ok", false), json.optNonEmptyString("darek"),
            json.optNonEmptyString("poznamka"), json.optNonEmptyString("vydano")
        )

        /**
         * Treats a missing key, JSON null and an empty string alike as null; other values come
         * back as optString's text form.
         */
        fun JSONObject.optNonEmptyString(key: String): String? =
            if (isNull(key)) null else optString(key).ifEmpty { null }
    }
}
