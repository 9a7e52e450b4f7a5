package unnamed

import androidx.compose.ui.unit.Velocity

/** A velocity as the fling copies pass it (a); d is Velocity's minus. */
class us2(val a: Velocity) {
    companion object {
        fun d(x: Velocity, y: Velocity): Velocity = x - y
    }
}
