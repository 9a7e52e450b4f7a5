package unnamed

// Data the race server sends, as RaceApi and ParsingHelpers build it. Times the server sends in
// seconds are kept in ms, except Race.startTime, UploadResult.startTime and PositionSample.time,
// which stay in seconds.

/** Login token, server base URL and the status the server gave for that token. */
data class Login(@JvmField val token: String, @JvmField val server: String, @JvmField val session: SessionStatus) {
    companion object {
        @JvmStatic
        fun withConfig(params: Login, session: SessionStatus) = params.copy(session = session)
    }
}

/** Status of a login (POST login, GET me). */
data class SessionStatus(
    @JvmField val runner: Runner?,
    @JvmField val race: Race,
    @JvmField val racingIntervalSeconds: Int,
    @JvmField val gpsConsent: Int?,
    @JvmField val gpsConsentPublic: Boolean,
    @JvmField val waitingIntervalSeconds: Int,
    @JvmField val finished: Boolean,
    @JvmField val dnf: Boolean,
    @JvmField val finishTime: String?,
    @JvmField val group: String,
    @JvmField val description: String?,
    @JvmField val routeChange: RouteChange?,
    @JvmField val numberIssued: Boolean?,
) {
    /** A runner who gave GPS consent: positions are to be tracked. */
    fun isActive() = runner != null && (gpsConsent ?: 0) > 0

    /** The race is over for this login. */
    fun isClosed() = finished || dnf

    /** An organiser's login: every route, consent states and posting alerts on the map. */
    fun isEventMode() = group == "admin"
}

data class Runner(@JvmField val firstName: String, @JvmField val lastName: String, @JvmField val number: Int) {
    fun label() = "$firstName $lastName".trim()
}

data class Race(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val place: String,
    @JvmField val date: String,
    @JvmField val course: String,
    @JvmField val style: Int?,
    @JvmField val startTime: Long?,
    @JvmField val sos: Contact?,
    @JvmField val gpx: GpxFile?,
    @JvmField val routes: List<RaceCategory>,
    @JvmField val checkpoints: List<Checkpoint>,
    @JvmField val contacts: List<Contact>,
)

/** A GPX file on the server; version changes when the file does. */
data class GpxFile(@JvmField val url: String, @JvmField val version: Long)

/** A route of the race with the courses that run it. */
data class RaceCategory(@JvmField val gpx: GpxFile, @JvmField val courses: List<String>, @JvmField val style: Int?)

data class Contact(
    @JvmField val name: String,
    @JvmField val phone: String,
    @JvmField val email: String? = null,
    @JvmField val description: String = "",
    @JvmField val descriptionEn: String = "",
    @JvmField val type: String = "obecne",
) {
    companion object {
        @JvmField val TYPES = listOf("obecne")
    }
}

data class Checkpoint(
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val timed: Boolean,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val radius: Int?,
    @JvmField val description: String,
    @JvmField val descriptionEn: String,
    @JvmField val image: String?,
    @JvmField val imageUrl: String?,
    @JvmField val routes: List<String>,
    @JvmField val types: List<String>,
    @JvmField val expiresAt: Long?,
) {
    companion object {
        @JvmField val TYPES = listOf("voda", "check", "kontrola", "razitko")

        /** [place] showing [types]. */
        @JvmStatic fun withTypes(place: Checkpoint, types: List<String>) = place.copy(types = types)
    }
}

/** A moving point on a route file: a pacer (pacmani) or the head of a course (cela). */
data class RouteMarker(
    @JvmField val courses: List<String>,
    @JvmField val file: String,
    @JvmField val style: Int?,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val percent: Double,
    @JvmField val endTime: Long,
    @JvmField val beforeStart: Boolean,
    @JvmField val inFinish: Boolean,
    @JvmField val simulated: Boolean,
)

/** Course changes the runner may ask for, and the pending request. */
data class RouteChange(@JvmField val actions: List<CourseOption>, @JvmField val request: ChangeRequest?)

data class ChangeRequest(@JvmField val toCourseId: Int, @JvmField val time: Long, @JvmField val toCourse: String)

data class CourseOption(@JvmField val id: Int, @JvmField val name: String)

data class AlertItem(
    @JvmField val id: Int,
    @JvmField val course: String?,
    @JvmField val text: String,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val time: Long,
)

/** Answer of GET positions. */
data class PositionsResponse(
    @JvmField val persons: List<TrackedPerson>,
    @JvmField val pacers: List<RouteMarker>,
    @JvmField val serverTime: Long?,
    @JvmField val alerts: List<AlertItem>,
    @JvmField val courses: List<CourseOption>,
    @JvmField val leaders: List<RouteMarker>,
)

data class TrackedPerson(
    @JvmField val number: Int?,
    @JvmField val name: String?,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val timestamp: Long,
    @JvmField val current: Boolean,
    @JvmField val finished: Boolean,
    @JvmField val colorIndex: Int?,
    @JvmField val fixQuality: Int?,
    @JvmField val approximate: Boolean,
    @JvmField val hasWarning: Boolean,
    @JvmField val note: String?,
    @JvmField val batteryLevel: Int?,
    @JvmField val charging: Boolean,
)

/** One queued fix as sent in POST position; time in seconds. */
data class PositionSample(
    @JvmField val time: Long,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val altitude: Double?,
    @JvmField val accuracy: Float?,
    @JvmField val battery: Int?,
    @JvmField val charging: Boolean?,
)

/** Answer of POST position. */
data class UploadResult(
    @JvmField val saved: Int,
    @JvmField val racingIntervalSeconds: Int,
    @JvmField val waitingIntervalSeconds: Int,
    @JvmField val finished: Boolean,
    @JvmField val finishTime: String?,
    @JvmField val startTime: Long?,
    @JvmField val hasStartTime: Boolean,
    @JvmField val alerts: List<AlertItem>,
)

/** A row of GET admin/participants. */
data class ParticipantInfo(
    @JvmField val number: Int,
    @JvmField val name: String,
    @JvmField val course: String,
    @JvmField val group: String,
    @JvmField val phone: String?,
    @JvmField val sos: String?,
    @JvmField val status: String,
    @JvmField val disc: String?,
    @JvmField val finishTime: String?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val time: Long?,
    @JvmField val accuracy: Int?,
    @JvmField val battery: Int?,
    @JvmField val charging: Boolean?,
    @JvmField val startTime: Long?,
    @JvmField val appVersion: String?,
    @JvmField val dnfTime: Long?,
    @JvmField val dnfResults: String?,
    @JvmField val disputeTime: String?,
    @JvmField val lastSeenAt: Long?,
    @JvmField val routeChangeFrom: String?,
    @JvmField val routeChangeTo: String?,
)

/** A participant at the registration desk (prezentace). */
data class DeskParticipant(
    @JvmField val code: String,
    @JvmField val number: Int,
    @JvmField val name: String,
    @JvmField val course: String,
    @JvmField val price: String,
    @JvmField val payment: String,
    @JvmField val paymentOk: Boolean,
    @JvmField val gift: String?,
    @JvmField val note: String?,
    @JvmField val issued: String?,
)

class PresentationCode(
    @JvmField val issued: Boolean,
    @JvmField val code: String?,
    @JvmField val validUntil: Long,
    @JvmField val qr: ByteArray?,
)

data class MapToken(@JvmField val token: String, @JvmField val expires: Long)

data class TrackPoint(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val time: Long, @JvmField val altitude: Double?)
