/*
 * Adapts material3 Surface to a call style with a defaults bit mask: each of the seven leading
 * parameters falls back to a fixed default when its bit is set, otherwise the passed value is
 * used, with colors given as packed longs and a non-defaulted modifier or shape required to be
 * non-null.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer as RealComposer

/** material3 Surface; defaults as its mask gives them (bit 0 modifier … bit 6 border). */
fun surface(
    modifier: androidx.compose.ui.Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, border: BorderStroke?, content: ComposableFunction, composer: RealComposer, changed: Int,
    defaults: Int,
) = compose(composer) {
    // The background is resolved first because the default content color derives from it: with
    // bits 2 and 3 both set, content uses contentColorFor of the theme's surface color.
    val background = if (isDefault(defaults, 2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
    Surface(
        modifier = if (isDefault(defaults, 0)) androidx.compose.ui.Modifier else modifier!!,
        shape = if (isDefault(defaults, 1)) RectangleShape else shape!!,
        color = background,
        contentColor = if (isDefault(defaults, 3)) contentColorFor(background) else Color(contentColor.toULong()),
        tonalElevation = Dp(if (isDefault(defaults, 4)) 0f else tonalElevation),
        shadowElevation = Dp(if (isDefault(defaults, 5)) 0f else shadowElevation),
        border = if (isDefault(defaults, 6)) null else border,
        content = composable(content),
    )
}
