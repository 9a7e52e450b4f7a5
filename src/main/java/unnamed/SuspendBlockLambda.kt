@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

class SuspendBlockLambda(
    val block: SuspendBlock,
    completion: CoroutineContinuation?,
    val kind: Byte
) : SuspendLambda(2, completion), LambdaFunction2 {
    var started: Boolean = false

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val coroutineScope = scope as CoroutineScope2?
        val completion = continuation as CoroutineContinuation?
        return (create(completion, coroutineScope) as SuspendBlockLambda).invokeSuspend(unit)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            // Any kind other than 0 produces a copy with kind 1, so a new instance never carries
            // another kind value.
            0 -> SuspendBlockLambda(block, completion, 0)
            else -> SuspendBlockLambda(block, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            started = true
            // The block runs only once. A resume only checks for failure. Any return value other
            // than the suspended marker is dropped, and Unit is returned.
            if (block.invoke(this) === suspended) {
                outcome = suspended
            }
        }
        return outcome
    }
}
