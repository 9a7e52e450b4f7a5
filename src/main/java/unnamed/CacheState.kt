package unnamed

/**
 * The registration desk's state: the participant shown, an error (server detail or "offline"), a
 * warning (unpaid, or issued already), whether the number was issued here and the success event.
 */
data class CacheState(
    @JvmField val entry: CacheEntry? = null,
    @JvmField val error: String? = null,
    @JvmField val warning: Boolean = false,
    @JvmField val issued: Boolean = false,
    @JvmField val event: String? = null,
)
