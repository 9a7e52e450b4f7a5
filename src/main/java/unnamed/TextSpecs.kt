package unnamed

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** A FontWeight under the project's type. */
open class FontWeightSpec(@JvmField val real: FontWeight) {
    companion object {
        @JvmField val NORMAL = FontWeightSpec(FontWeight.Normal)
        @JvmField val BOLD = FontWeightSpec(FontWeight.Bold)
    }
}

/** A FontFamily under the project's type. */
class FontFamilySpec(@JvmField val real: FontFamily)

/** A FontStyle's value. */
class FontStyleSpec(@JvmField val value: Int)

/** A FontSynthesis's value. */
class FontSynthesisSpec(@JvmField val value: Int)

/** A SpanStyle's font attributes under the project's types. */
class SpanStyleSpec(real: SpanStyle) {
    @JvmField val fontFamily = real.fontFamily?.let(::FontFamilySpec)
    @JvmField val fontWeight = real.fontWeight?.let(::FontWeightSpec)
    @JvmField val fontStyle = real.fontStyle?.let { FontStyleSpec(it.value) }
    @JvmField val fontSynthesis = real.fontSynthesis?.let { FontSynthesisSpec(it.value) }
}
