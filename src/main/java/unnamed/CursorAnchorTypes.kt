package unnamed

import android.graphics.RectF
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.style.ResolvedTextDirection

/* What CursorAnchorUpdater (a copy of Compose's legacy cursor anchor info controller) reads: layout, matrices, bounds. */

/** A text field's layout state as the input host holds it: the coordinates of its text. */
class InputLayoutState {
    @JvmField
    val coordinates: MutableState<Any?> = mutableStateOf(null)
}

/** Layout coordinates: transformToScreen on a matrix's values. */
interface LayoutCoords : LayoutCoordinates {
    fun transformToScreen(values: FloatArray) = transformToScreen(Matrix(values))
}

/** A text layout result: its paragraphs, packed size, cursor rectangles, directions and line edges. */
abstract class TextLayout {
    @JvmField
    var paragraphs: ParagraphSet? = null

    @JvmField
    var size: Long = 0L

    abstract fun cursorRect(offset: Int): BoundsRect

    abstract fun direction(offset: Int): ResolvedTextDirection

    abstract fun lineLeft(line: Int): Float

    abstract fun lineRight(line: Int): Float
}

/** A multi-paragraph text: its line count, character boxes and lines. */
abstract class ParagraphSet {
    @JvmField
    var lineCount: Int = 0

    abstract fun fillBoundingBoxes(range: Long, boxes: FloatArray)

    abstract fun lineForVertical(y: Float): Int

    abstract fun lineTop(line: Int): Float

    abstract fun lineBottom(line: Int): Float
}

/** Compose's Matrix on its values array: create, reset, translate. */
object MatrixOps {
    @JvmStatic
    fun create(): FloatArray = Matrix().values

    @JvmStatic
    fun reset(values: FloatArray) = Matrix(values).reset()

    @JvmStatic
    fun translate(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)
}

object MatrixConversions {
    /** Sets an Android matrix from a Compose matrix's values. */
    @JvmStatic
    fun setFrom(matrix: android.graphics.Matrix, values: FloatArray) = matrix.setFrom(Matrix(values))
}

object RectChecks {
    /** Whether the point lies in the rectangle, its edges included. */
    @JvmStatic
    fun contains(rect: Bounds, x: Float, y: Float): Boolean = x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
}

object ResolvedDirection {
    @JvmField
    val Rtl = ResolvedTextDirection.Rtl
}

object CursorAnchorApi33 {
    /** The editor and handwriting bounds (API 33). */
    @JvmStatic
    fun setEditorBounds(builder: CursorAnchorInfo.Builder, bounds: Bounds) {
        val rect = RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)
        builder.setEditorBoundsInfo(EditorBoundsInfo.Builder().setEditorBounds(rect).setHandwritingBounds(rect).build())
    }
}

object CursorAnchorApi34 {
    /** A visible line's bounds (API 34). */
    @JvmStatic
    fun addVisibleLineBounds(builder: CursorAnchorInfo.Builder, left: Float, top: Float, right: Float, bottom: Float) {
        builder.addVisibleLineBounds(left, top, right, bottom)
    }
}
