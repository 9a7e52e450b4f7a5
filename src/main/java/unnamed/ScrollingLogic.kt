package unnamed

import androidx.compose.ui.unit.Velocity

/**
 * The fling side of a scroll state as the copies use it: its nested scroll dispatcher (pre/post
 * fling), the fling with what is left, and load, the suspend step LoadContinuation resumes.
 */
abstract class ScrollingLogic {
    abstract val nestedScrollDispatcher: Dispatch

    abstract suspend fun doFlingAnimation(available: Velocity): FlingVelocity

    abstract suspend fun load(timeoutMillis: Long): Any?

    interface Dispatch {
        suspend fun dispatchPreFling(available: Velocity): FlingVelocity

        suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): FlingVelocity
    }
}
