package unnamed

import kotlinx.coroutines.CoroutineScope

class ResourceFetcher private constructor(
    private val mode: Byte,
    private val owner: FetchOwner,
    private val loader: QueryParams,
    private val argument: Any
) : suspend (CoroutineScope) -> Unit {
    constructor(cache: FetchOwner, loader: QueryParams, id: String) : this(0, cache, loader, id)

    constructor(cache: FetchOwner, loader: QueryParams, entry: CacheEntry) : this(1, cache, loader, entry)

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (mode.toInt() == 0) {
            val i = argument as String
            val zc = owner.stateFlow
            // The result replaces whatever state is current when it arrives; the call runs once
            val qu = owner.fetch(ContextualActionLauncher(loader, i, 2)) as CacheState
            while (true) {
                val old = zc.value
                var b1 = zc.compareAndSet(old, qu)
                if (b1) break
            }
        } else {
            val ru = argument as CacheEntry
            val zc = owner.stateFlow
            val candidate = owner.fetch(ContextualActionLauncher(loader, ru, 3)) as CacheState
            while (true) {
                val old = zc.value

                val newE = candidate.entry
                val newHasData = newE?.issued != null
                // The issued flag records whether the answered entry carries an issue date, and is
                // false when the entry is null.
                val new = CacheState.withFlag(candidate, newHasData, 7)
                var b2 = zc.compareAndSet(old, new)
                if (b2) break
            }
        }
    }
}
