package unnamed

class PointLookupCoroutine : suspend (Any?) -> Unit {
    val tag: Byte
    var text: Any?
    val content: Any?
    val duration: Long
    val callCode: Any?
    val route: Any?
    val block: Any?

    constructor(text: TextSource, content: String, duration: Long, callCode: SelectionRange, route: FieldController, block: OffsetMapper) {
        tag = 1
        this.text = text
        this.content = content
        this.duration = duration
        this.callCode = callCode
        this.route = route
        this.block = block
    }

    constructor(session: DragSession, node: ContentNode, anchor: AnchorRef, duration: Long, job: TaskHandle) {
        tag = 0
        text = null
        content = session
        callCode = node
        route = anchor
        this.duration = duration
        block = job
    }

    override suspend fun invoke(arg: Any?) {
        when (tag.toInt()) {
            0 -> {
                val anchor = route as AnchorRef
                val node = callCode as ContentNode
                val session = content as DragSession
                // The start position must be set before run, since both the update and end
                // handlers share this session.
                session.start = node.positionOf(anchor, duration)
                val update = DragUpdate(node, session, block as TaskHandle, arg as GestureScope)
                val end = DragEnd(node, session, anchor, 3.toByte())
                session.run(update, end)
            }
            else -> {
                val mapper = block as OffsetMapper
                val expected = content as String
                val controller = route as FieldController
                val textHolder = text as TextLookup

                var resultLocation: SelectionRange? = null
                // The lookup is skipped for empty text or a collapsed range, which leaves the
                // selection untouched.
                if (expected.length != 0 && !SelectionRange.isCollapsed(duration)) {
                    val requestLocation = RangeLookup(duration, null, textHolder, expected)
                    resultLocation = Launcher.runWith(
                        textHolder.context,
                        ContextTask(textHolder, requestLocation, null, 4.toByte())
                    ) as SelectionRange?
                }

                if (resultLocation != null) {
                    // The start is in the upper 32 bits and the end in the lower 32. For example,
                    // 3 and 7 pack to (3 shl 32) or 7, and each half is mapped separately.
                    val longValue = resultLocation.packed
                    val newCallCode = Ranges.packRange(
                        mapper.map((longValue shr 32).toInt()),
                        mapper.map(longValue.toInt())
                    )

                    // The result is applied only if it differs from callCode, the field still
                    // holds the text that was looked up, and the mapper was not replaced while the
                    // lookup ran.
                    if (!SelectionRange.matches(callCode as SelectionRange, newCallCode) && controller.currentValue().text.plain == expected && mapper == controller.offsetMapper) {
                        controller.updates.accept(FieldController.withSelection(controller.currentValue().text, newCallCode))
                        controller.lastSelection = SelectionRange(newCallCode)
                    }
                }
            }
        }
    }
}
