package unnamed

import java.util.regex.Pattern

/**
 * The main screen's state: the logged-in session, a login in
 * progress, a login waiting for confirmation, the error shown, GPS consent being sent, the token
 * renewal answer and a finish dispute sent. The defaults mask of [copy] and the mask constructor
 * keep the compiled bit positions; bit 5 has no field.
 */
data class UiState(
    @JvmField val query: Login? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val selection: LoginResult? = null,
    @JvmField val error: LoginError? = null,
    @JvmField val submitting: Boolean = false,
    @JvmField val detail: TokenRefreshState? = null,
    @JvmField val disputing: Boolean = false,
) {
    /** Bit 0 of [mask] set: no session. */
    constructor(query: Login?, mask: Int) : this(if (mask and 1 != 0) null else query)

    companion object {
        /** A copy in which the fields whose bit is set in [mask] keep their value. */
        @JvmStatic
        fun copy(
            state: UiState?, query: Login?, loading: Boolean, selection: LoginResult?, error: LoginError?,
            submitting: Boolean, detail: TokenRefreshState?, disputing: Boolean, mask: Int,
        ): UiState {
            val old = state!!
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return UiState(
                if (keep(0)) old.query else query, if (keep(1)) old.loading else loading,
                if (keep(2)) old.selection else selection, if (keep(3)) old.error else error,
                if (keep(4)) old.submitting else submitting, if (keep(6)) old.detail else detail,
                if (keep(7)) old.disputing else disputing,
            )
        }
    }
}

/** A login link: the token from the path, the path's key and the server base. */
data class AppLink(@JvmField val token: String, @JvmField val key: String, @JvmField val server: String) {
    companion object {
        /** Hosts whose https links log in. */
        @JvmField val ALLOWED_HOSTS: Set<String> = setOf("app.example")

        /** /t/<token>: group 1 anything before (must be empty), 2 the key, 3 the token. */
        @JvmField val PATH_PATTERN = RegexPattern(Pattern.compile("^(.*?)/(t)/([A-Za-z0-9_-]+)/?$"))
    }
}

/** A login that answered: the link and the session status the server gave. */
data class LoginResult(@JvmField val link: AppLink, @JvmField val session: SessionStatus)

/** What a renewal of an expired login needs: the old token and its server. */
data class ReloginInfo(@JvmField val token: String, @JvmField val server: String)

/** An error the main screen shows. */
sealed interface LoginError

/** The opened link is not a login link. */
object InvalidLink : LoginError

/** The server refused the link's token (HTTP 401 at login). */
object Unauthorized : LoginError

/** No connection while sending consent or a dispute. */
object NetworkError : LoginError

/** No connection at login; the link can be tried again. */
data class ConnectionError(@JvmField val request: AppLink) : LoginError

/** Another HTTP error. */
data class HttpError(@JvmField val code: Int) : LoginError

/** The stored login stopped working (401): the server's reason, and what renewing it needs when it can be renewed. */
data class SessionExpired(@JvmField val reason: String?, @JvmField val payload: ReloginInfo?) : LoginError

/** The answer to a token renewal. */
sealed interface TokenRefreshState

/** The renewal is under way. */
object TokenRefreshing : TokenRefreshState

/** A new link went to this mail address. */
data class TokenRefreshed(@JvmField val mail: String) : TokenRefreshState

/** The renewal failed: the server's detail, or "offline". */
data class TokenRefreshFailed(@JvmField val status: String?) : TokenRefreshState
