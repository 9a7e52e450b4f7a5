package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

/** PaddingValues(start, top, end, bottom) in dp, under its obfuscated name. */
class tn1(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** Modifier.padding under its obfuscated name. */
object jd3 {
    /** The same padding, in dp, on every side. */
    @JvmStatic
    fun q(modifier: androidx.compose.ui.Modifier, all: Float): xd1 = Modifier.of(modifier.padding(Dp(all)))

    /** Padding per side in dp; the defaults mask (bit 0 start … bit 3 bottom) marks sides left at 0. */
    @JvmStatic
    fun u(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): xd1 =
        Modifier.of(
            modifier.padding(
                Dp(if (isDefault(defaults, 0)) 0f else start), Dp(if (isDefault(defaults, 1)) 0f else top),
                Dp(if (isDefault(defaults, 2)) 0f else end), Dp(if (isDefault(defaults, 3)) 0f else bottom),
            ),
        )

    /** Padding given by [padding] (PaddingValues). */
    @JvmStatic
    fun p(modifier: androidx.compose.ui.Modifier, padding: Any): xd1 = Modifier.of(modifier.padding(padding as PaddingValues))
}
