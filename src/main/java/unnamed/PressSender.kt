package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

class PressSender : suspend (CoroutineScope) -> Unit {
    val tag: Byte
    val channel: SendChannel<Interaction>
    val press: PressInteraction.Press

    constructor(channel: SendChannel<Interaction>, press: PressInteraction.Press) {
        tag = 1
        this.channel = channel
        this.press = press
    }

    /**
     * The order of the constructor arguments picks the tag. With the press first, the collector
     * sends a PressInteraction.Cancel that wraps the press. Otherwise it sends the press itself.
     */
    constructor(press: PressInteraction.Press, channel: SendChannel<Interaction>) {
        tag = 0
        this.press = press
        this.channel = channel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (tag.toInt()) {
            0 -> channel.send(cancelOf(press))
            else -> channel.send(press)
        }
    }
}
