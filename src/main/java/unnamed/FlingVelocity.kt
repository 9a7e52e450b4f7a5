package unnamed

import androidx.compose.ui.unit.Velocity

/** A velocity as the fling copies pass it, and Velocity's minus. */
class FlingVelocity(val velocity: Velocity) {
    companion object {
        fun minus(x: Velocity, y: Velocity): Velocity = x - y
    }
}
