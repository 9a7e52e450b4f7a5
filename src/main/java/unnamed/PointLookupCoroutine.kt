/*
 * Runs one of two suspend jobs, chosen by the tag that each constructor sets, over six fields
 * whose meaning depends on that tag. With tag 0 it sets the drag session's start from the node's
 * position for the anchor and time, then runs the session with an update step and an end step.
 * With tag 1 it looks up a range for the expected string on the text holder's context. It maps
 * both ends through the offset mapping and writes the new selection to the controller only if the
 * controller still matches the state captured at construction.
 */
package unnamed

import androidx.compose.ui.text.input.OffsetMapping
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class PointLookupCoroutine : suspend (Any?) -> Unit {
    val tag: Byte
    var text: Any?
    val content: Any?
    val duration: Long
    /**
     * In tag 1 this holds the SelectionRange captured at construction; in tag 0 it holds the
     * ContentNode.
     */
    val callCode: Any?
    val route: Any?
    val block: Any?

    constructor(text: TextSource, expected: String, selection: Long, current: SelectionRange, controller: FieldController, mapper: OffsetMapping) {
        tag = 1
        this.text = text
        this.content = expected
        this.duration = selection
        this.callCode = current
        this.route = controller
        this.block = mapper
    }

    constructor(session: DragSession, node: ContentNode, anchor: AnchorRef, time: Long, job: Job) {
        tag = 0
        text = null
        content = session
        callCode = node
        route = anchor
        this.duration = time
        block = job
    }

    override suspend fun invoke(scope: Any?) {
        when (tag.toInt()) {
            0 -> {
                val anchor = route as AnchorRef
                val node = callCode as ContentNode
                val session = content as DragSession
                session.start = node.positionOf(anchor, duration)
                val update = DragUpdate(node, session, block as Job, scope as GestureScope)
                val end = DragEnd(node, session, anchor, 3.toByte())
                session.run(update, end)
            }
            else -> {
                val mapper = block as OffsetMapping
                val expected = content as String
                val controller = route as FieldController
                val textHolder = text as TextLookup

                var result: SelectionRange? = null
                // The lookup runs only for non-empty expected text and a non-collapsed range;
                // otherwise result stays null and nothing is written.
                if (expected.length != 0 && !TextRangeUtils.isCollapsed(duration)) {
                    val request = RangeLookup(duration, null, textHolder, expected)
                    result = withContext(
                        textHolder.context,
                        ContextTask(textHolder, request, null, 4.toByte())
                    ) as SelectionRange?
                }

                if (result != null) {
                    // Start sits in the upper 32 bits and end in the lower 32, so packed = (3 shl
                    // 32) or 7 gives start 3 and end 7 before mapping.
                    val packed = result.packed
                    val newSelection = TextRangeUtils.packRange(
                        mapper.originalToTransformed((packed shr 32).toInt()),
                        mapper.originalToTransformed(packed.toInt())
                    )

                    // Writes only if the mapped selection differs from the captured one, the
                    // controller's text still equals expected and its mapper is still this one, so
                    // a result computed while suspended is dropped once any of these changed.
                    if (!SelectionRange.matches(callCode as SelectionRange, newSelection) && controller.currentValue().text.plain == expected && mapper == controller.offsetMapper) {
                        controller.updates.accept(FieldController.withSelection(controller.currentValue().text, newSelection))
                        controller.lastSelection = SelectionRange(newSelection)
                    }
                }
            }
        }
    }
}
