package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body of the map screen: a suspend lambda of the composition's scope, which
 * LaunchedEffect (and launch) run as they run any suspend lambda.
 */
interface SuspendEffect : suspend (CoroutineScope) -> Any?
