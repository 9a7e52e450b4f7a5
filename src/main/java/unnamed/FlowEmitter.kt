/*
 * Runs a suspending transform on one value and emits the result into a SharedFlowBuffer. invoke
 * builds a new instance holding the target and value, then starts invokeSuspend. invokeSuspend
 * uses step to resume at the right point: 0 runs the transform, 1 continues after the transform
 * suspended, and 2 continues after emit suspended. Either call may return the suspension marker,
 * and the step saved beforehand decides where the resume goes.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import kotlin.coroutines.Continuation

class FlowEmitter(
    val transform: StateSource,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set before each call that may suspend, so the resume knows which result it is receiving.
     */
    var step: Byte = 0
    var collector: SharedFlowBuffer? = null
    var pendingValue: Any? = null

    override fun invoke(collectorArg: Any?, valueArg: Any?, continuation: Any?): Any? {
        val target = collectorArg as SharedFlowBuffer?
        val completion = continuation as Continuation<Any?>?
        val emitter = FlowEmitter(transform, completion)
        emitter.collector = target
        emitter.pendingValue = valueArg
        return emitter.invokeSuspend(UnitValue.INSTANCE)
    }

    /** A three-argument lambda starts through invoke only; Kotlin's base create throws likewise. */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        var outcome = result
        val target: SharedFlowBuffer?
        if (step.toInt() != 0) {
            if (step.toInt() != 1) {
                if (step.toInt() == 2) {
                    ResultChecks.throwOnFailure(outcome)
                    return UnitValue.INSTANCE
                }
                // Any other step means invokeSuspend ran without invoke having set up this
                // instance.
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = collector
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            target = collector
            val input = pendingValue
            collector = target
            step = 1
            outcome = transform.invoke(input, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // The target is kept in a local, so the field can be cleared before emitting.
        collector = null
        step = 2
        // A null collector throws here, before any emit.
        if (target!!.emit(outcome, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
