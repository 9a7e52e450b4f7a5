package unnamed

import androidx.compose.ui.unit.Velocity

/**
 * The fling side of a scroll state as the copies use it: f dispatches pre/post fling to nested
 * scrolling, a flings with what is left, load is the suspend step SuspendCallContinuation resumes.
 */
abstract class TrackSource {
    abstract val f: Dispatch

    abstract suspend fun a(available: Velocity): us2

    abstract suspend fun load(timeoutMillis: Long): Any?

    interface Dispatch {
        suspend fun b(available: Velocity): us2

        suspend fun a(consumed: Velocity, available: Velocity): us2
    }
}
