package unnamed

import androidx.compose.ui.Alignment

/** A vertical alignment (Alignment.Vertical) under the project's type. */
class VerticalAlignment(@JvmField val real: Alignment.Vertical) : Alignment.Vertical by real

/** A horizontal alignment (Alignment.Horizontal) under the project's type. */
class HorizontalAlignment(@JvmField val real: Alignment.Horizontal) : Alignment.Horizontal by real

/** A two-dimensional alignment (a BiasAlignment) under the project's type. */
class BiasAlign(@JvmField val real: Alignment) : Alignment by real

/** Compose's standard alignments. */
object Alignments {
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val TOP = VerticalAlignment(Alignment.Top)
    @JvmField val START = HorizontalAlignment(Alignment.Start)
    @JvmField val CENTER = BiasAlign(Alignment.Center)
    @JvmField val TOP_START = BiasAlign(Alignment.TopStart)
    @JvmField val TOP_CENTER = BiasAlign(Alignment.TopCenter)
    @JvmField val BOTTOM_START = BiasAlign(Alignment.BottomStart)
    @JvmField val BOTTOM_END = BiasAlign(Alignment.BottomEnd)

    /** Box's default content alignment. */
    @JvmField val BOX_ALIGNMENT = TOP_START
}
