package unnamed

class PressSender : suspend (TaskScope) -> Unit {
    val tag: Byte
    val channel: EventSink
    val press: PressEvent

    constructor(channel: EventSink, press: PressEvent) {
        tag = 1
        this.channel = channel
        this.press = press
    }

    /**
     * The order of the constructor arguments picks the tag. With the press first, the collector
     * sends a ToggleEvent that wraps the press. Otherwise it sends the press itself.
     */
    constructor(press: PressEvent, channel: EventSink) {
        tag = 0
        this.press = press
        this.channel = channel
    }

    override suspend fun invoke(scope: TaskScope) {
        when (tag.toInt()) {
            0 -> channel.send(ToggleEvent(press))
            else -> channel.send(press)
        }
    }
}
