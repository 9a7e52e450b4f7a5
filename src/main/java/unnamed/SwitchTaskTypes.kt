package unnamed

import android.app.ActivityOptions
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.concurrent.atomic.AtomicInteger

// The library types of SwitchTask's library cases (all but 3, 18 and 19), with only the members
// they use. Those cases are copies of Compose/collection code the app does not run (the real
// libraries do that work); their internals are not reachable from Java, so statics stand for them.

/** kotlin.jvm.internal.Ref.ObjectRef (case 1, 9; DelegatingNode, TargetSeeker: flow). */
open class StateRef() {
    @JvmField var value: Any? = null
    @JvmField var flow: Any? = null

    constructor(kind: Byte) : this()
}

/** Case 2: a consumer. */
interface Sink {
    fun accept(value: Any?)
}

/** Case 4: the draw scope BackgroundNode's outline is made in. */
abstract class NodeDrawScope : Density {
    @JvmField var canvasScope: Canvas? = null

    abstract fun getLayoutDirection(): LayoutDirection

    interface Canvas {
        fun getSize(): Long
    }
}

/** Case 4: a node drawing its shape's outline. */
abstract class OutlineNode {
    @JvmField var outline: Any? = null
    @JvmField var shape: Shape? = null

    interface Shape {
        fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Any?
    }
}

// Case 6: finding a value in the composer's slot table.
abstract class ComposerOwner {
    @JvmField var composer: Composer? = null
}

abstract class GroupTable {
    @JvmField var groupsSize: Int = 0

    abstract fun openReader(): GroupReader
}

abstract class GroupReader {
    @JvmField var groups: IntArray = IntArray(0)
    @JvmField var groupsSize: Int = 0
    @JvmField var slotsSize: Int = 0

    abstract fun hasObjectKey(group: Int): Boolean
    abstract fun objectKey(group: Int): Any?
    abstract fun slot(group: Int, index: Int): Any?
    abstract fun close()
}

abstract class KeyedValue {
    @JvmField var value: Any? = null
}

class SlotPosition(@JvmField val group: Int, @JvmField val slot: Int?)

class PathResult(@JvmField val scopes: List<*>)

object GroupLayout {
    @JvmStatic fun slotAnchor(group: Int, groups: IntArray): Int = libraryOnly()
}

object GroupPaths {
    @JvmStatic fun collect(reader: GroupReader, group: Int, slot: Int?): ArrayList<Any?> = libraryOnly()
}

// Case 7: a measured layout packed into a long.
interface LayoutMeasurer {
    fun measure(info: LayoutInfo): Any?
}

abstract class LayoutInfo

class PackedValue(@JvmField val value: Long)

object PackingUtils {
    @JvmStatic fun pack(value: Any?): Long = libraryOnly()
}

// Case 8: an event handed to a relay's handler.
abstract class EventRelay {
    @JvmField var handler: Handler? = null

    interface Handler {
        fun handle(event: EventData)
    }
}

abstract class EventData

// Case 9: a value converted with the default converter.
abstract class ConversionInput

object DefaultConverter

// Case 10: a result configured from a source and a target.
abstract class SourceConfig

abstract class TargetConfig

object EmptyMapping

class ConfiguredResult(@JvmField val source: SourceConfig, @JvmField val mapping: EmptyMapping, @JvmField val target: TargetConfig)

// Case 11: an action run while a counter is zero.
abstract class CounterHolder {
    @JvmField var counter: Any? = null
}

abstract class AtomicCounter : AtomicInteger()

interface Action : Runnable

/** Case 12: an event carrying a value. */
abstract class ValueEvent {
    @JvmField var value: Any? = null
}

/** Case 13 and the default case: a value waiting to be applied. */
abstract class PendingValue {
    @JvmField var value: Any? = null
}

/** Case 15: a string consumer. */
interface StringConsumer {
    fun accept(value: String)
}

/** Case 16 and the default case: a target taking a value. */
interface ValueTarget {
    fun update(value: Any?)
}

/** Case 17: visits each element of a scatter set. */
interface ElementVisitor {
    fun visit(element: Any?)
}

/** Case 20: ActivityOptions allowing a background activity start. */
object ActivityOptionsHelper {
    @JvmStatic fun adjust(options: ActivityOptions): ActivityOptions = libraryOnly()
}

// Case 21: where the selection handle being dragged is shown.
abstract class SelectionController {
    @JvmField var draggingHandle: State<*>? = null
    @JvmField var layoutHolder: LayoutHolder? = null
    @JvmField var offsetMapping: OffsetMapping? = null

    abstract fun getDragPosition(): Offset?
    abstract fun getTransformedText(): AnnotatedText?
    abstract fun getCurrentValue(): EditValue
}

enum class SelectionHandle { Cursor, SelectionStart, SelectionEnd }

object SelectionHandleMapping {
    @JvmField val `$SwitchMap$unnamed$SelectionHandle` = intArrayOf(1, 2, 3)
}

class Offset(@JvmField val packedValue: Long)

abstract class PackedSize {
    @JvmField var packedValue: Long = 0L

    companion object {
        @JvmStatic fun isEqual(a: Long, b: Long): Boolean = libraryOnly()
    }
}

abstract class AnnotatedText {
    @JvmField var text: String = ""
}

abstract class LayoutHolder {
    @JvmField var input: Input? = null

    abstract fun getLayoutResult(): LayoutResult?

    abstract class Input {
        @JvmField var text: AnnotatedText? = null
    }
}

abstract class LayoutResult {
    @JvmField var layout: ParagraphLayout? = null

    abstract fun toLocalPosition(position: Long): Long
}

abstract class ParagraphLayout {
    @JvmField var lines: LineLayout? = null

    abstract fun getLineLeft(line: Int): Float
    abstract fun getLineRight(line: Int): Float
}

interface LineLayout {
    fun getLineForOffset(offset: Int): Int
    fun getLineTop(line: Int): Float
    fun getLineBottom(line: Int): Float
}
