package unnamed

/**
 * The tag picks the branch, and each branch casts holder, scope, third and fourth to different
 * types, so the constructor arguments must match the tag.
 */
class TaggedCoroutine(val holder: Any?, val scope: Any?, val third: Any?, val fourth: Any?, val tag: Byte) : TaggedFunction {
    override suspend fun invoke(value: Any?): Any? {
        when (tag.toInt()) {
            0 -> {
                // Cancel and await the previous child before launching the next one
                val stateRef = holder as StateRef
                val prev = stateRef.value as TaskHandle?
                if (prev != null) {
                    prev.cancel(ScopedCancellation("Child of the scoped flow was cancelled", 0.toByte()))
                    prev.join()
                }
                // The new handle is stored so that the next value cancels this child, which keeps
                // at most one child running at a time.
                stateRef.value = Launcher.launch(
                    scope as TaskScope,
                    null,
                    LatestBlock(third as LatestFlow, fourth as TaggedFunction, value, null),
                    1
                )
            }
            1 -> {
                val cancelled = value as Boolean
                val context = third as FieldController
                val state = holder as InputFocus

                // A session starts only when the value is true and the focus is active. Every
                // other case stops the session.
                if (cancelled && state.isActive()) {
                    InputSessions.start(
                        scope as InputService,
                        state,
                        context.currentValue(),
                        fourth as InputHandler,
                        context.offsetMapper
                    )
                } else {
                    InputSessions.stop(state)
                }
            }
            else -> {
                val cmd = value as UiEvent

                val serialWriteCount = third as IntCounter
                val commandWriteCount = scope as IntCounter
                val charWriteCount = holder as IntCounter

                // Each counter goes up on a start event and down on its end or cancel event, so
                // overlapping starts stay active until the same number of ends arrive. A
                // ToggleEvent counts as the end of a press.
                if (cmd is PressEvent) charWriteCount.value++
                else if (cmd is ToggleEvent) charWriteCount.value--
                else if (cmd is PressCancelEvent) charWriteCount.value--
                else if (cmd is CommandStartEvent) commandWriteCount.value++
                else if (cmd is CommandEndEvent) commandWriteCount.value--
                else if (cmd is SerialStartEvent) serialWriteCount.value++
                else if (cmd is SerialEndEvent) serialWriteCount.value--

                val updatedCharWrite = charWriteCount.value > 0
                // A flag is on while its count is above zero. For example, two press events and
                // one toggle leave the count at 1, so the flag stays on.
                val updatedCommand = commandWriteCount.value > 0
                val updatedSerial = serialWriteCount.value > 0
                val binding = fourth as StateBinding

                // Invalidation happens once, however many flags changed, and is skipped when none
                // did.
                var changed = false
                if (binding.charWriteActive != updatedCharWrite) {
                    binding.charWriteActive = updatedCharWrite
                    changed = true
                }
                if (binding.commandActive != updatedCommand) {
                    binding.commandActive = updatedCommand
                    changed = true
                }
                if (binding.serialActive != updatedSerial) {
                    binding.serialActive = updatedSerial
                    changed = true
                }

                if (changed) Invalidator.invalidate(binding)
            }
        }
        return Unit
    }
}
