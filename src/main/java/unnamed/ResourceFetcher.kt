package unnamed

import kotlinx.coroutines.CoroutineScope

class ResourceFetcher private constructor(
    private val mode: Byte,
    private val owner: FetchOwner,
    private val query: Login,
    private val argument: Any
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: FetchOwner, query: Login, id: String) : this(0, owner, query, id)

    constructor(owner: FetchOwner, query: Login, entry: DeskParticipant) : this(1, owner, query, entry)

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (mode.toInt() == 0) {
            val code = argument as String
            val state = owner.stateFlow
            // The result replaces whatever state is current when it arrives; the call runs once
            val result = owner.fetch(ContextualActionLauncher(query, code, 2)) as DeskState
            while (true) {
                val old = state.value
                var swapped = state.compareAndSet(old, result)
                if (swapped) break
            }
        } else {
            val entry = argument as DeskParticipant
            val state = owner.stateFlow
            val candidate = owner.fetch(ContextualActionLauncher(query, entry, 3)) as DeskState
            while (true) {
                val old = state.value

                val newEntry = candidate.entry
                val newHasData = newEntry?.issued != null
                // The issued flag records whether the answered entry carries an issue date, and is
                // false when the entry is null.
                val updated = DeskState.withFlag(candidate, newHasData, 7)
                var swapped = state.compareAndSet(old, updated)
                if (swapped) break
            }
        }
    }
}
