package unnamed

/**
 * The desk's state: the participant shown, an error (server detail or "offline"), a warning
 * (unpaid, or issued already), whether the number was issued here and the success event (loaded
 * or issued) that sounds. The static copies keep the compiled defaults masks.
 */
data class DeskState(
    @JvmField val entry: DeskParticipant? = null,
    @JvmField val error: String? = null,
    @JvmField val warning: Boolean = false,
    @JvmField val issued: Boolean = false,
    @JvmField val event: String? = null,
) {
    /** Bits 0-3 of [mask] set: those fields default; [entry] and [event] as given otherwise. */
    constructor(entry: DeskParticipant?, event: String?, mask: Int) :
        this(if (mask and 1 != 0) null else entry, event = if (mask and 16 != 0) null else event)

    companion object {
        /** [warning] where bit 2 of [mask] is clear; error (bit 1) and event (bit 4) cleared likewise. */
        @JvmStatic
        fun copy(state: DeskState, warning: Boolean, mask: Int) = state.copy(
            error = if (mask and 2 != 0) state.error else null,
            warning = if (mask and 4 != 0) state.warning else warning,
            event = if (mask and 16 != 0) state.event else null,
        )

        /** [issued] where bit 3 of [mask] is clear, with the issued event where bit 4 is clear. */
        @JvmStatic
        fun withFlag(state: DeskState, issued: Boolean, mask: Int) = state.copy(
            issued = if (mask and 8 != 0) state.issued else issued,
            event = if (mask and 16 != 0) state.event else FetchOwner.EVENT_ISSUED,
        )
    }
}
