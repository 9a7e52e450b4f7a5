/*
 * Wraps Compose shapes and backgrounds for Java callers: a rectangle, rounded corners measured in
 * dp, and a background drawn in a given colour and shape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Compose shapes. */
object Shapes {
    @JvmField val RECTANGLE: Shape = RectangleShape

    /** Corners rounded by [radius] dp. */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}

/** Modifier.background. */
object Backgrounds {
    /**
     * The Long is read as Compose's packed colour value through Color(ULong), not as an ARGB int,
     * so callers must pass a value already packed that way.
     */
    @JvmStatic
    fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: Shape): Modifier =
        Modifier.of(modifier.background(Color(color.toULong()), shape))

    /** A rectangle of [color] behind [modifier]'s content. */
    @JvmStatic
    fun colorFill(color: Long, modifier: androidx.compose.ui.Modifier): Modifier = background(modifier, color, RectangleShape)
}
