/*
 * Lets Java code call material3's Text with a flat argument list. Each parameter whose bit in
 * defaults is set falls back to a default named below. Colour, text units, alignment and overflow
 * arrive as plain numbers or project wrappers, and the helpers below turn them into Compose
 * values. Bits 0, 3, 5, 9 and 16 are not read by any argument here.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer as RealComposer

/** material3 Text, callable from Java. */
object TextKt {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
     * overflow, softWrap, maxLines, minLines, style); the defaults mask indexes material3's Text with
     * autoSize (bit 0 text … bit 17 style).
     */
    @JvmStatic
    fun Text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyleSpec?, composer: RealComposer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        // For example, defaults 262142 (0x3FFFE) sets bits 1 to 17, so only text is taken from the
        // caller. fontWeight and fontFamily accept either the project's Spec wrapper, unwrapped
        // through real, or the Compose type itself; any other non-null object fails its cast. A
        // set bit 13 turns softWrap on whatever softWrap holds.
        Text(
            text = text,
            modifier = if (isDefault(defaults, 1) || modifier == null) androidx.compose.ui.Modifier else modifier,
            color = if (isDefault(defaults, 2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (isDefault(defaults, 4)) TextUnit.Unspecified else textUnit(fontSize),
            fontWeight = if (isDefault(defaults, 6)) null else (fontWeight as? FontWeightSpec)?.real ?: fontWeight as FontWeight?,
            fontFamily = if (isDefault(defaults, 7)) null else (fontFamily as? FontFamilySpec)?.real ?: fontFamily as FontFamily?,
            letterSpacing = if (isDefault(defaults, 8)) TextUnit.Unspecified else textUnit(letterSpacing),
            textAlign = if (isDefault(defaults, 10) || textAlign == null) null else textAlign(textAlign as TextAlignment),
            lineHeight = if (isDefault(defaults, 11)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (isDefault(defaults, 12)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = isDefault(defaults, 13) || softWrap,
            maxLines = if (isDefault(defaults, 14)) Int.MAX_VALUE else maxLines,
            minLines = if (isDefault(defaults, 15)) 1 else minLines,
            style = if (isDefault(defaults, 17) || style == null) LocalTextStyle.current else style.real,
        )
    }
}

/** A TextUnit from its packed form (unit type in bits 32-39, value as float bits below). */
fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    // Unit 1 is sp. For example, 16 sp packs as 0x1_4180_0000: the mask leaves 0x100000000, and
    // the low 32 bits 0x41800000 read back as 16.0f.
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    // Unit 2 is em. Any other unit byte, including packed 0L, gives TextUnit.Unspecified.
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** The TextAlign whose value is [align]'s. */
fun textAlign(align: TextAlignment): TextAlign = TextAlign.values().first { it.hashCode() == align.value }

/** The TextOverflow with the given value. */
fun textOverflow(value: Int): TextOverflow =
    listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)
        .first { it.hashCode() == value }
