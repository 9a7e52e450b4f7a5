@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Illuminant
import androidx.compose.ui.graphics.colorspace.RenderIntent
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.colorspace.adapt

/* Compose's colour spaces as ColorConverter (a copy of Compose's Connector) uses them. */

/** A colour space: its packed model, toXy, toZ and xyzaToColor (into another space). */
open class ColorSpaceRef(@JvmField val real: ColorSpace) {
    @JvmField
    val model: Long = real.model.packedValue

    fun toXy(red: Float, green: Float, blue: Float): Long = real.toXy(red, green, blue)

    fun toZ(red: Float, green: Float, blue: Float): Float = real.toZ(red, green, blue)

    fun xyzaToColor(x: Float, y: Float, z: Float, alpha: Float, space: ColorSpaceRef): Long = real.xyzaToColor(x, y, z, alpha, space.real).value.toLong()

    companion object {
        /** The space under its type (an RGB space is an [RgbSpaceRef]). */
        @JvmStatic
        fun of(space: ColorSpace): ColorSpaceRef = if (space is Rgb) RgbSpaceRef(space) else ColorSpaceRef(space)
    }
}

/** An RGB colour space and its white point. */
class RgbSpaceRef(real: Rgb) : ColorSpaceRef(real) {
    @JvmField
    val whitePoint = WhitePointRef(real.whitePoint)
}

/** A white point. */
class WhitePointRef(@JvmField val real: WhitePoint) {
    fun toXyz(): FloatArray = real.toXyz()
}

object ColorModels {
    /** The packed RGB model (ColorModel.Rgb). */
    @JvmField
    val RGB: Long = ColorModel.Rgb.packedValue

    /** Whether two packed colour models are the same. */
    @JvmStatic
    fun equal(model: Long, other: Long): Boolean = ColorModel(model) == ColorModel(other)
}

object RenderIntents {
    /** RenderIntent.Absolute. */
    @JvmField
    val ABSOLUTE: Int = RenderIntent.Absolute.value
}

object ColorAdapter {
    /** The space adapted to the D50 white point. */
    @JvmStatic
    fun adapt(space: ColorSpaceRef): ColorSpaceRef = ColorSpaceRef.of(space.real.adapt(Illuminant.D50))
}

object Illuminants {
    /** D50 in XYZ. */
    @JvmField
    val D50Xyz: FloatArray = Illuminant.D50Xyz
}
