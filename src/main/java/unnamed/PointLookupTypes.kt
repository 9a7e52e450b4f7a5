package unnamed

import androidx.compose.ui.text.input.OffsetMapping
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The text a PointLookupCoroutine looks a selection up for. */
interface TextSource

/** The pointer scope a handle drag runs in; detect runs a drag gesture detection with a handler (LaunchedEffectTask). */
interface GestureScope {
    fun detect(handler: GestureHandlerLambda, continuation: Any?): Any?
}

/** A selection handle's anchor. */
interface AnchorRef

/** The node whose handle is dragged: positionOf is the handle's packed position for an anchor. */
interface ContentNode {
    fun positionOf(anchor: AnchorRef, time: Long): Long
}

/** A handle drag: its start position, and run drives it with the update and end callbacks. */
abstract class DragSession {
    @JvmField
    var start: Long = 0

    abstract suspend fun run(update: DragUpdate, end: DragEnd)
}

class DragUpdate(@JvmField val node: ContentNode, @JvmField val session: DragSession, @JvmField val job: Job, @JvmField val scope: GestureScope)

class DragEnd(@JvmField val node: ContentNode, @JvmField val session: DragSession, @JvmField val anchor: AnchorRef, kind: Byte)

/** A text range packed as TextRangeUtils.packRange does (start in the high 32 bits, end in the low). */
class SelectionRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun matches(range: SelectionRange, packed: Long): Boolean = range.packed == packed
    }
}

/** A text field's state as the selection copies drive it: values go out through updates. */
abstract class FieldController {
    @JvmField
    var offsetMapper: OffsetMapping? = null

    @JvmField
    var lastSelection: SelectionRange? = null

    abstract val updates: Consumer<Any?>

    abstract fun currentValue(): Value

    class Value(@JvmField val text: Text, @JvmField val selection: Long)

    class Text(@JvmField val plain: String)

    companion object {
        @JvmStatic
        fun withSelection(text: Text, selection: Long): Value = Value(text, selection)
    }
}

/** A smart-selection lookup (text classifier) and the context it runs in. */
abstract class TextLookup {
    abstract val context: CoroutineContext

    abstract fun lookup(request: RangeLookup): SelectionRange?
}

/** A lookup request: the selection and text it is made for. */
class RangeLookup(@JvmField val selection: Long, @JvmField val locales: Any?, @JvmField val source: TextLookup, @JvmField val text: String)

/** Runs a lookup request in its source's context. */
class ContextTask(private val source: TextLookup, private val request: RangeLookup, completion: Any?, kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.lookup(request)
}
