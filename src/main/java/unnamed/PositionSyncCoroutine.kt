package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies keyed by [kind]. 4: while the main screen's view model lives, a login the
 * tracking service found expired (authExpired) makes it reload the session, which signs out and
 * shows the error when the server refuses the token; the finish the service reports (FINISHED) makes
 * it take the session the service stored.
 */
class PositionSyncCoroutine(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            else -> {
                val viewModel = owner as LinkSessionViewModel
                AppStateHolder.state.map { it.authExpired to (it.status == TrackingStatus.FINISHED) }.distinctUntilChanged().collect { (expired, finished) ->
                    if (expired) viewModel.refresh()
                    if (finished) viewModel.updateFromCache()
                }
            }
        }
    }
}
