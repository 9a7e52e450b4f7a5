package unnamed

import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RaceApi(val baseUrl: String) {

    /**
     * Every request runs exchange on the IO dispatcher, so callers may suspend from the main
     * thread.
     */
    suspend fun send(method: String, path: String, token: String? = null, body: JSONObject? = null): JSONObject =
        withContext(Dispatchers.IO) { exchange(this@RaceApi, path, method, token, body) }

    suspend fun requestPresentationCode(token: String): PresentationCode {
        val o = send("POST", "prezentace/kod", token, JSONObject())
        val qr = o.optNonEmptyString("qr")
        return PresentationCode(
            issued = o.optBoolean("vydano", ),
            code = o.optNonEmptyString("kod"),
            validUntil = o.optLong("platny_do") * 1000,
            qr = qr?.let { Base64.decode(it, 0) },
        )
    }

    suspend fun loadPresentation(token: String, kod: String): CacheEntry =
        parseParticipant(send("POST", "prezentace/nacti", token, JSONObject().put("kod", kod)).getJSONObject("ucastnik"))

    suspend fun issuePresentation(token: String, kod: String): CacheEntry =
        parseParticipant(send("POST", "prezentace/vydat", token, JSONObject().put("kod", kod)).getJSONObject("ucastnik"))

    /**
     * Login sends the token in the body and passes no token argument to send.
     */
    suspend fun login(token: String): AuthConfig =
        parseStatus(send("POST", "login", body = JSONObject().put("token", token)))

    suspend fun setGpsConsent(token: String, souhlas: Int) =
        send("POST", "souhlas_gps", token, JSONObject().put("souhlas_gps", souhlas)).getInt("souhlas_gps")

    suspend fun declineGpsConsent(token: String) =
        send("POST", "cil-nesouhlas", token, JSONObject()).optBoolean("finished", true)

    suspend fun renewToken(token: String) =
        send("POST", "token-obnova", token, JSONObject()).optString("mail")

    suspend fun requestRouteChange(token: String, idStartovne: Int): RouteChange? {
        val o = send("POST", "zmena-trasy", token, JSONObject().put("id_startovne", idStartovne))
        return o.optJSONObject("zmena_trasy")?.let { ParsingHelpers.parseRegistrationState(it) }
    }

    suspend fun cancelRouteChange(token: String): RouteChange? {
        val o = send("POST", "zmena-trasy/zrusit", token, JSONObject())
        return o.optJSONObject("zmena_trasy")?.let { ParsingHelpers.parseRegistrationState(it) }
    }

    suspend fun getMe(token: String) = parseStatus(send("GET", "me", token))

    suspend fun postWarning(token: String, text: String, idStartovne: Int, lat: Double?, lon: Double?) =
        run {
            val body = JSONObject().put("text", text).put("id_startovne", idStartovne)
                .apply { if (lat != null && lon != null) put("lat", lat).put("lon", lon) }
            ParsingHelpers.parseEvent(send("POST", "upozorneni", token, body).getJSONObject("upozorneni"))
        }


    /**
     * Optional sample fields are left out of the JSON rather than sent as null. Accuracy is
     * widened to Double.
     */
    suspend fun uploadPositions(token: String, batch: List<PositionSample>, upozorneniPo: Int): UploadResult {
        val positions = JSONArray()
        for (s in batch) {
            val pt = JSONObject().put("time", s.time)
                .put("latitude", s.latitude).put("longitude", s.longitude)
            s.altitude?.let { pt.put("altitude", it) }
            s.accuracy?.let { pt.put("accuracy", it.toDouble()) }
            s.battery?.let { pt.put("battery", it) }
            s.charging?.let { pt.put("charging", it) }
            positions.put(pt)
        }
        val o = send("POST", "position", token, JSONObject().put("positions", positions).put("upozorneni_po", upozorneniPo))
        return UploadResult(
            o.optInt("saved", 0), o.optInt("tracking_interval", 60), o.optInt("prestart_interval", 300),
            o.optBoolean("finished", false), o.optNonEmptyString("finish_time"),
            if (o.isNull("start_utc")) null else o.optLong("start_utc"), o.has("start_utc"),
            ParsingHelpers.parseEvents(o.optJSONArray("upozorneni"))
        )
    }

    // údaje všech účastníků včetně poslední známé pozice (endpoint admin/participants)
    suspend fun getParticipants(token: String): List<ParticipantInfo> {
        // getJSONArray throws JSONException when participants is missing, so a malformed reply
        // fails the whole call.
        val arr = send("GET", "admin/participants", token).getJSONArray("participants")
        val out = ArrayList<ParticipantInfo>()
        for (i in 0 until arr.length()) {
            val p = arr.getJSONObject(i)
            out.add(ParticipantInfo(
                p.getInt("cislo"), p.optString("jmeno", ), p.optString("startovne", ), p.optString("skupina", "user"),
                p.optNonEmptyString("telefon"), p.optNonEmptyString("sos"), p.optString("stav", ), p.optNonEmptyString("disc"),
                p.optNonEmptyString("finish_time"), if (p.isNull("latitude")) null else p.getDouble("latitude"),
                if (p.isNull("longitude")) null else p.getDouble("longitude"),
                if (p.isNull("time")) null else p.getLong("time") * 1000,
                if (p.isNull("accuracy")) null else p.getInt("accuracy"),
                if (p.isNull("battery")) null else p.getInt("battery"),
                if (p.isNull("charging")) null else p.getBoolean("charging"),
                if (p.isNull("start_utc")) null else p.optLong("start_utc") * 1000,
                p.optNonEmptyString("app_version"),
                if (p.isNull("dnf_time") || !p.has("dnf_time")) null else p.getLong("dnf_time") * 1000,
                p.optNonEmptyString("dnf_vysledky"), p.optNonEmptyString("spor_cas"),
                if (!p.has("last_seen") || p.isNull("last_seen")) null else p.getLong("last_seen") * 1000,
                p.optJSONObject("zmena_trasy")?.optString("z"),
                p.optJSONObject("zmena_trasy")?.optString("na"),
            ))
        }
        return out
    }

    suspend fun getPositions(token: String): PositionsResponse {
        val o = send("GET", "positions", token)
        val arr = o.getJSONArray("positions")
        val pacmani = o.optJSONArray("pacmani")
        val kontroly = ArrayList<StartPosition>()
        // When pacmani is absent the loop runs zero times, so the !! below is only reached once
        // the array exists.
        for (i in 0 until (pacmani?.length() ?: 0)) {
            val p = pacmani!!.getJSONObject(i)
            val start = ArrayList<String>()
            val ja = p.optJSONArray("startovne")
            for (j in 0 until (ja?.length() ?: 0)) start.add(ja!!.getString(j))
            kontroly.add(StartPosition(start, p.optString("soubor", ), ParsingHelpers.optIntOrNull(p, "styl"), p.getDouble("lat"), p.getDouble("lon"), p.optDouble("procento", 0.0),
                p.optLong("konec_utc") * 1000, p.optBoolean("pred_startem", false), p.optBoolean("v_cili", false), p.optBoolean("simulace", false)))
        }
        val celaJson = o.optJSONArray("cela")
        val trasy = ArrayList<StartPosition>()
        // Same pattern as kontroly, except the end time is read from cil_utc instead of konec_utc.
        for (i in 0 until (celaJson?.length() ?: 0)) {
            val c = celaJson!!.getJSONObject(i)
            val start = ArrayList<String>()
            val ca = c.optJSONArray("startovne")
            for (j in 0 until (ca?.length() ?: 0)) start.add(ca!!.getString(j))
            trasy.add(StartPosition(start, c.optString("soubor", ), ParsingHelpers.optIntOrNull(c, "styl"), c.getDouble("lat"), c.getDouble("lon"), c.optDouble("procento", 0.0),
                c.optLong("cil_utc") * 1000, c.optBoolean("pred_startem", false), c.optBoolean("v_cili", false), c.optBoolean("simulace", false)))
        }
        val sledovani = ArrayList<TrackedPerson>()
        for (i in 0 until arr.length()) {
            val p = arr.getJSONObject(i)
            val mapStab = ParsingHelpers.optIntOrNull(p, "styl")
            val souhlas = ParsingHelpers.optIntOrNull(p, "souhlas")
            sledovani.add(TrackedPerson(
                if (p.has("cislo")) p.getInt("cislo") else null,
                p.optString("jmeno", ).ifEmpty { null },
                p.getDouble("latitude"), p.getDouble("longitude"),
                p.optLong("time") * 1000, p.optBoolean("own", false), p.optBoolean("ended", false),
                mapStab, souhlas, p.optBoolean("dite", false), p.optBoolean("dnf", false),
                if (p.isNull("disc")) null else p.getString("disc"),
                ParsingHelpers.optIntOrNull(p, "battery"), p.optBoolean("charging", false)
            ))
        }
        // A missing server_time gives null, not 0. That lets callers tell an absent clock from the
        // epoch.
        val serverTime = if (o.has("server_time")) o.getLong("server_time") * 1000 else null
        val upozorneniArr = o.optJSONArray("upozorneni")
        val upozorneni = ParsingHelpers.parseEvents(upozorneniArr)
        val startovne = o.optJSONArray("startovne_akce")
        val ctverce = ArrayList<StartAction>()
        for (i in 0 until (startovne?.length() ?: 0)) {
            val s = startovne!!.getJSONObject(i)
            ctverce.add(StartAction(s.getInt("id"), s.optString("nazev", )))
        }
        return PositionsResponse(sledovani, kontroly, serverTime, upozorneni, ctverce, trasy)
    }

    suspend fun getMapToken(token: String): MapToken {
        val o = send("GET", "mapy-token", token)
        return MapToken(o.getString("token"), o.getLong("expires") * 1000)
    }

    @Throws(JSONException::class)
    suspend fun getTrack(token: String, cislo: Int?): List<TrackPoint> {
        // When cislo is null the query parameter is left off entirely.
        val url = if (cislo == null) "track" else "track?cislo=$cislo"
        val pts = send("GET", url, token).getJSONArray("points")
        val list = ArrayList<TrackPoint>()
        for (i in 0 until pts.length()) {
            // každý bod je pole [lat, lon, ts]; ts ze serveru je v sekundách
            val tetrad = pts.getJSONArray(i)
            // The seconds timestamp is turned into ms here. The fourth TrackPoint field is always
            // null for server points.
            list.add(TrackPoint(tetrad.getDouble(0), tetrad.getDouble(1), tetrad.getLong(2) * 1000, null))
        }
        return list
    }


    companion object {
        fun parseStatus(o: JSONObject): AuthConfig {
            val runnerJson = o.optJSONObject("runner")
            // race is required and throws if it is absent, while runner may be missing and gives a
            // null Runner.
            val raceJson = o.getJSONObject("race")
            val runner = if (runnerJson != null) Runner(runnerJson.optString("jmeno", ),
                runnerJson.optString("prijmeni", ), runnerJson.getInt("cislo")) else null
            val race = Race(
                raceJson.getInt("id_zavod"), raceJson.optString("nazev", ),
                raceJson.optString("misto", ), raceJson.optString("datum", ), raceJson.optString("startovne", ),
                ParsingHelpers.optIntOrNull(raceJson, "styl"),
                if (raceJson.isNull("start_utc")) null else raceJson.optLong("start_utc"),
                raceJson.optJSONObject("sos")?.let { Contact(it.optString("jmeno", ), it.optString("telefon", )) },
                raceJson.optJSONObject("gpx")?.let { RaceInfo(it.getString("url"), it.optLong("version")) },
                ParsingHelpers.parseCategories(raceJson.optJSONArray("trasy")),
                ParsingHelpers.parseCheckpoints(raceJson.optJSONArray("kontroly")),
                ParsingHelpers.parseContacts(raceJson.optJSONArray("kontakty"))
            )

            // The interval defaults of 60 and 300 match those used in uploadPositions, so both
            // paths fall back to the same timing.
            return AuthConfig(runner, race, o.optInt("tracking_interval", 60),
                if (o.isNull("souhlas_gps")) null else o.getInt("souhlas_gps"),
                o.optBoolean("souhlas_gps_verejne", false), o.optInt("prestart_interval", 300),
                o.optBoolean("finished", false), o.optBoolean("dnf", false),
                o.optNonEmptyString("finish_time"),
                o.optString("skupina", "user"), o.optNonEmptyString("popis"),
                o.optJSONObject("zmena_trasy")?.let { ParsingHelpers.parseRegistrationState(it) },
                if (o.has("cislo_vydano") && !o.isNull("cislo_vydano")) o.getBoolean("cislo_vydano") else null)
        }

        @Throws(JSONException::class)
        fun parseParticipant(o: JSONObject) = CacheEntry(
            o.optString("kod", ),
            o.getInt("cislo"), o.optString("jmeno", ), o.optString("startovne", ), o.optString("cena", ),
            o.optString("platba", ), o.optBoolean("platba_ok", false), o.optNonEmptyString("darek"),
            o.optNonEmptyString("poznamka"), o.optNonEmptyString("vydano")
        )

        /**
         * Returns null when the key is missing, holds JSON null, or holds "". Example: {"a":""}
         * gives null for "a", and {"a":"x"} gives "x".
         */
        fun JSONObject.optNonEmptyString(key: String): String? =
            if (isNull(key)) null else optString(key).ifEmpty { null }
    }
}
