package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import androidx.compose.runtime.Composer as RealComposer

/** A packed colour; WHITE and TRANSPARENT packed. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val WHITE: Long = Color.White.value.toLong()
        @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    }
}

/** The content colour in effect (LocalContentColor) as a composition local read. */
@OptIn(InternalComposeApi::class)
object ContentColors {
    @JvmField val LOCAL_CONTENT_COLOR = ValueHolder { ColorValue(it.consume(LocalContentColor).value.toLong()) }
}

/** Icon button colours; withColors replaces them (Color.Unspecified keeps one). */
class ButtonSpec(@JvmField val real: IconButtonColors) {
    fun withColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): IconButtonColors =
        real.copy(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
}

/** Icon button colours: DEFAULT leaves them all unspecified, colorsFor gives a colour scheme's. */
object ButtonStyles {
    @JvmField val DEFAULT = ButtonSpec(IconButtonColors(Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified))

    @JvmStatic
    fun colorsFor(colors: AppColors) = ButtonSpec(
        IconButtonColors(Color.Transparent, colors.real.onSurfaceVariant, Color.Transparent, colors.real.onSurface.copy(alpha = 0.38f)),
    )
}

/** Modifier.padding in dp, and the padding that keeps content clear of the on-screen keyboard. */
object Paddings {
    /** The same padding, in dp, on every side. */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, all: Float): Modifier = Modifier.of(modifier.padding(Dp(all)))

    /** Per side; the defaults mask (bit 0 start … bit 3 bottom) marks sides left at 0. */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        Modifier.of(
            modifier.padding(
                Dp(if (isDefault(defaults, 0)) 0f else start), Dp(if (isDefault(defaults, 1)) 0f else top),
                Dp(if (isDefault(defaults, 2)) 0f else end), Dp(if (isDefault(defaults, 3)) 0f else bottom),
            ),
        )

    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        padding(modifier, start, top, end, bottom, 0)

    /** Padding given by [paddingValues] (PaddingValues). */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, paddingValues: Any): Modifier = Modifier.of(modifier.padding(paddingValues as PaddingValues))

    /** imePadding: room for the on-screen keyboard. */
    @JvmStatic
    fun imePadding(modifier: androidx.compose.ui.Modifier): Modifier = Modifier.of(modifier.imePadding())

    @JvmStatic
    fun symmetricPadding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float): Modifier =
        Modifier.of(modifier.padding(Dp(horizontal), Dp(vertical)))

    /** Symmetric; the defaults mask (bit 0 horizontal, bit 1 vertical) marks sides left at 0. */
    @JvmStatic
    fun symmetricPadding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        symmetricPadding(modifier, if (isDefault(defaults, 0)) 0f else horizontal, if (isDefault(defaults, 1)) 0f else vertical)
}

/** material3 Icon. */
object IconKt {
    /** Icon(painter, contentDescription, modifier, tint); the defaults mask: bit 2 modifier, bit 3 tint. */
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Long, composer: RealComposer, changed: Int, defaults: Int) =
        compose(composer) {
            Icon(
                painter, contentDescription,
                if (isDefault(defaults, 2) || modifier == null) androidx.compose.ui.Modifier else modifier,
                if (isDefault(defaults, 3)) LocalContentColor.current else Color(tint.toULong()),
            )
        }
}

/** The composition's coroutine scope, cancelled when the composition forgets it. */
class CoroutineScopeRef(private val real: CoroutineScope) : CoroutineScope by real, RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = real.cancel()

    override fun onAbandoned() = real.cancel()
}
