package unnamed

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/** A non-2xx answer of the race server; detail is the server's "detail" (or the raw body). */
class HttpException(@JvmField val code: Int, @JvmField val detail: String?) : RuntimeException("HTTP $code $detail") {
    /** 401 for a token the server replaced (renewed, or the number changed): a new link can be asked for (token-obnova). */
    @JvmField val reloginPossible = code == 401 && (detail == "number_changed" || detail == "token_replaced")
}

/**
 * One JSON request to the server at api.baseUrl, or at the system property trasch.server when it is
 * set. The login token goes in an Authorization: Bearer header. Non-2xx throws HttpException, a
 * failed connection IOException.
 */
fun exchange(api: RaceApi, path: String, method: String, token: String?, body: JSONObject?): JSONObject {
    val base = System.getProperty("trasch.server") ?: api.baseUrl
    val conn = URL(if (base.endsWith("/")) base + path else "$base/$path").openConnection() as HttpURLConnection
    try {
        conn.requestMethod = method
        conn.connectTimeout = 15000
        conn.readTimeout = 30000
        conn.setRequestProperty("Accept", "application/json")
        if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val code = conn.responseCode
        val ok = code in 200..299
        val text = (if (ok) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()
        if (!ok) {
            val detail = try { JSONObject(text).optString("detail").ifEmpty { null } } catch (e: JSONException) { null }
            throw HttpException(code, detail ?: text.ifEmpty { null })
        }
        return if (text.isBlank()) JSONObject() else JSONObject(text)
    } finally {
        conn.disconnect()
    }
}
