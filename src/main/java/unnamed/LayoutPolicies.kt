package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/*
 * Layout values under the project's types. Each hands on to the real value; the measure policies and
 * arrangements compare equal when the real ones do, as Compose compares them to skip remeasuring.
 */

/** A Column's measure policy. */
open class ColumnPolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?) = other is ColumnPolicy && other.real == real

    override fun hashCode() = real.hashCode()
}

/** A Row's measure policy. */
open class RowPolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?) = other is RowPolicy && other.real == real

    override fun hashCode() = real.hashCode()
}

/** A Box's measure policy. */
class BoxPolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?) = other is BoxPolicy && other.real == real

    override fun hashCode() = real.hashCode()
}

/** A vertical alignment by kind (0 top, 1 centre, 2 bottom), equal when the kind is. */
class SpacedAlignment(private val kind: Byte) : Alignment.Vertical by VERTICAL[kind.toInt()] {
    override fun equals(other: Any?) = other is SpacedAlignment && other.kind == kind

    override fun hashCode() = kind.toInt()

    private companion object {
        val VERTICAL = listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom)
    }
}

/** Arrangement.spacedBy(space dp, alignment), equal when space and alignment are. */
class SpacedBy(private val space: Float, private val alignment: SpacedAlignment) :
    Arrangement.Vertical by Arrangement.spacedBy(Dp(space), alignment) {
    override fun equals(other: Any?) = other is SpacedBy && other.space == space && other.alignment == alignment

    override fun hashCode() = space.hashCode() * 31 + alignment.hashCode()
}
