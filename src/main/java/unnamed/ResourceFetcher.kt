package unnamed

class ResourceFetcher private constructor(
    private val mode: Byte,
    private val owner: FetchOwner,
    private val loader: AuthRequest,
    private val argument: Any
) {
    constructor(cache: FetchOwner, loader: AuthRequest, id: String) : this(0, cache, loader, id)

    constructor(cache: FetchOwner, loader: AuthRequest, entry: CacheEntry) : this(1, cache, loader, entry)

    suspend operator fun invoke() {
        if (mode.toInt() == 0) {
            val i = argument as String
            val zc = owner.cache
            // Fetch again until the result replaces the exact state it was based on
            while (true) {
                val old = zc.value
                val qu = owner.fetch(ContextualActionLauncher(loader, i, null, 2)) as CacheState
                var b1 = zc.compareAndSet(old, qu)
                if (b1) break
            }
        } else {
            val ru = argument as CacheEntry
            val zc = owner.cache
            while (true) {
                val old = zc.value
                val candidate = owner.fetch(ContextualActionLauncher(loader, ru, null, 3)) as CacheState

                val newE = candidate.entry
                val newHasData = newE?.data != null
                // Flag 7 records whether the fetched entry carries data, and is false when the
                // entry is null.
                val new = CacheState.withFlag(candidate, newHasData, 7)
                var b2 = zc.compareAndSet(old, new)
                if (b2) break
            }
        }
    }
}
