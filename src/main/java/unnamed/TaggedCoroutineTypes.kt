package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.input.OffsetMapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/* What TaggedCoroutine's tags collect with: kotlinx's transformLatest, a legacy text field's input session, an indication's interactions. */

/** A flow collector under the copies' name: emit is their suspend invoke. */
interface TaggedFunction : FlowCollector<Any?> {
    suspend fun invoke(value: Any?): Any?

    override suspend fun emit(value: Any?) {
        invoke(value)
    }
}

// Tag 0: transformLatest.

/** The cancellation a newer value gives the previous child (kotlinx's ChildCancelledException). */
class ScopedCancellation(message: String, kind: Byte) : CancellationException(message)

/** transformLatest's transform. */
typealias LatestFlow = suspend FlowCollector<Any?>.(Any?) -> Unit

/** The child running the transform for one value. */
class LatestBlock(
    private val transform: LatestFlow,
    private val collector: TaggedFunction,
    private val value: Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transform(collector, value)
}

// Tag 1: a legacy text field's input session, started while the field is writeable and focused.

/** A legacy text field's state: isActive is its focus; startSession and endSession start and end its input session. */
abstract class InputFocus {
    abstract fun isActive(): Boolean

    abstract fun startSession(service: InputService, value: FieldController.Value, imeOptions: InputHandler, offsetMapper: OffsetMapping?)

    abstract fun endSession()
}

/** A text field's IME options. */
interface InputHandler

object InputSessions {
    fun start(service: InputService, state: InputFocus, value: FieldController.Value, imeOptions: InputHandler, offsetMapper: OffsetMapping?) =
        state.startSession(service, value, imeOptions, offsetMapper)

    fun stop(state: InputFocus) = state.endSession()
}

// Tag 2: an indication counting its interactions (Compose's default debug indication).

/** The indication's draw node: pressed, hovered and focused. */
abstract class IndicationNode : Modifier.Node(), DrawModifierNode {
    var isPressed = false
    var isHovered = false
    var isFocused = false
}

object Invalidator {
    fun invalidate(node: DrawModifierNode) = node.invalidateDraw()
}
