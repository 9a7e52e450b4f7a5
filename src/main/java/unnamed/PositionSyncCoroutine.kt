package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Coroutine bodies keyed by [kind]. 4: while the main screen's view model lives, a login the
 * tracking service found expired (authExpired) makes it reload the session, which signs out and
 * shows the error when the server refuses the token.
 */
class PositionSyncCoroutine(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: CoroutineContinuation?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            else -> {
                val viewModel = owner as LinkSessionViewModel
                AppStateHolder.state.map { it.authExpired }.distinctUntilChanged().collect { expired ->
                    if (expired) viewModel.refresh()
                }
            }
        }
    }
}
