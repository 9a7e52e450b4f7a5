@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Illuminant
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.colorspace.adapt

/* Compose's colour spaces under the names ColorConverter (a copy of Compose's Connector) gives them. */

/** A colour space: b is its packed model; d, e and f are its toXy, toZ and xyzaToColor (into another space). */
open class oy(@JvmField val real: ColorSpace) {
    @JvmField
    val b: Long = real.model.packedValue

    fun d(red: Float, green: Float, blue: Float): Long = real.toXy(red, green, blue)

    fun e(red: Float, green: Float, blue: Float): Float = real.toZ(red, green, blue)

    fun f(x: Float, y: Float, z: Float, alpha: Float, space: oy): Long = real.xyzaToColor(x, y, z, alpha, space.real).value.toLong()

    companion object {
        /** The space under its type (an RGB space is an [l12]). */
        @JvmStatic
        fun of(space: ColorSpace): oy = if (space is Rgb) l12(space) else oy(space)
    }
}

/** An RGB colour space: d is its white point. */
class l12(real: Rgb) : oy(real) {
    @JvmField
    val d = dv2(real.whitePoint)
}

/** A white point: a is toXyz. */
class dv2(@JvmField val real: WhitePoint) {
    fun a(): FloatArray = real.toXyz()
}

object ColorSpaces {
    /** Whether two packed colour models are the same. */
    @JvmStatic
    fun a(model: Long, other: Long): Boolean = ColorModel(model) == ColorModel(other)
}

object ColorAdapter {
    /** The space adapted to the D50 white point. */
    @JvmStatic
    fun a(space: oy): oy = oy.of(space.real.adapt(Illuminant.D50))
}

object Illuminants {
    /** D50 in XYZ. */
    @JvmField
    val e: FloatArray = Illuminant.D50Xyz
}
