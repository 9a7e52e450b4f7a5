package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer as RealComposer

/** material3 FilterChip, and a row of chips. */
object Chips {
    /** FilterChip(selected, onClick) labelled [label]. */
    @JvmStatic
    fun filterChip(selected: Boolean, onClick: Function0<Any?>, label: String, composer: RealComposer) = compose(composer) {
        FilterChip(selected = selected, onClick = { onClick.invoke() }, label = { Text(label) })
    }

    /** The chips [content] (a lambda given the row's scope) emits, 8 dp apart, wrapping onto further lines. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun row(content: ComposableFunction, composer: RealComposer) = compose(composer) {
        FlowRow(androidx.compose.ui.Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dp(8f))) {
            (content as ComposableLambda).invoke(this, currentComposer, 0)
        }
    }
}

/** KeyboardOptions(autoCorrectEnabled = false, imeAction); the defaults mask: bit 1 autoCorrect, bit 3 imeAction. */
class KeyboardOptionsSpec(imeAction: Int, defaults: Int) {
    @JvmField
    val real = KeyboardOptions(
        autoCorrectEnabled = if (isDefault(defaults, 1)) null else false,
        imeAction = if (isDefault(defaults, 3)) ImeAction.Unspecified else IME_ACTIONS.first { it.hashCode() == imeAction },
    )

    private companion object {
        val IME_ACTIONS = listOf(
            ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
            ImeAction.Next, ImeAction.Done,
        )
    }
}

/** Packed colours: UNSPECIFIED (the text style's colour), BACKDROP, fromArgb, withAlpha, and a colour's red, green, blue and alpha. */
object PackedColor {
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    /** The map's backdrop behind overlay texts. */
    @JvmField val BACKDROP = Color.White.value.toLong()

    /** The packed colour of an ARGB int. */
    @JvmStatic fun fromArgb(argb: Int) = Color(argb).value.toLong()

    /** The colour with another alpha (Color.copy(alpha)). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic fun red(color: Long): Float = Color(color.toULong()).red
    @JvmStatic fun green(color: Long): Float = Color(color.toULong()).green
    @JvmStatic fun blue(color: Long): Float = Color(color.toULong()).blue
    @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha
}
