package unnamed

/**
 * kind 0 sends an item and then its event. kind 1 runs the owner's optional action and then sends
 * the message. Any other kind replaces the current item.
 */
class TimeoutSubscriber private constructor(
    private val kind: Byte,
    private val holder: Any,
    private val timeoutMillis: Long,
    private val sink: Any?,
    private val extra: Any? = null,
) {
    /**
     * Here sink holds the message and extra holds the channel.
     */
    constructor(owner: oi2, timeoutMillis: Long, channel: si2, message: ni2) :
        this(1.toByte(), owner, timeoutMillis, message, channel)

    /**
     * kind 0 needs a non-null sink or the cast in run() throws. Other kinds tolerate null.
     */
    constructor(holder: Any, timeoutMillis: Long, sink: NotificationSender?, kind: Byte) :
        this(kind, holder, timeoutMillis, sink, null)

    suspend fun run() {
        when (kind) {
            0.toByte() -> {
                val job = holder as SharedStateHolder
                val sender = sink as NotificationSender
                job.v()
                val millis = timeoutMillis
                val item = ToggleItem(millis)
                val event = ToggleEvent2(item)
                sender.a(item)
                sender.a(event)
            }
            1.toByte() -> {
                val owner = holder as oi2
                val channel = extra as si2
                val message = sink as ni2
                val action = owner.Z
                if (action != null) {
                    action()
                }
                channel.a(message)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val current = holder as MutableState2<ToggleItem?>
                val sender = sink as NotificationSender?
                val previous = current.value
                // The previous item is cancelled and cleared before the new one is sent. The state
                // is cleared even when there is no sender.
                if (previous != null) {
                    val cancel = ToggleEvent(previous)
                    if (sender != null) {
                        sender.a(cancel)
                    }
                    current.value = null
                }
                val millis = timeoutMillis
                val item = ToggleItem(millis)
                if (sender != null) {
                    sender.a(item)
                }
                // The state is set only after the new item has been sent.
                current.value = item
            }
        }
    }
}
