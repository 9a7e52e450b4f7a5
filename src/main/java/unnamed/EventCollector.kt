package unnamed

class EventCollector : suspend (TaskScope) -> Unit {
    val tag: Byte
    val requestEvent: EventSink
    val text: PressEvent

    constructor(requestEvent: EventSink, text: PressEvent) {
        tag = 1
        this.requestEvent = requestEvent
        this.text = text
    }

    /**
     * The order of the constructor arguments picks the tag. With the text first, the collector
     * sends a ToggleEvent that wraps the press. Otherwise it sends the press itself.
     */
    constructor(text: PressEvent, requestEvent: EventSink) {
        tag = 0
        this.text = text
        this.requestEvent = requestEvent
    }

    override suspend fun invoke(scope: TaskScope) {
        when (tag.toInt()) {
            0 -> requestEvent.send(ToggleEvent(text))
            else -> requestEvent.send(text)
        }
    }
}
