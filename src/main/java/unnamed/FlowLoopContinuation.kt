/*
 * One suspend-lambda class carries four coroutine bodies, chosen by kind. Kind 0 waits one frame
 * and then forwards the owner's flow to a receiver. Kind 1 cancels and joins an earlier job, then
 * drives a blink alpha. Kind 2 loops over input events from a channel, and any other kind joins a
 * job and then awaits a task. invoke clones the lambda through create and runs invokeSuspend;
 * first and second hold the captured objects, and label records where the chosen body resumes.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FlowLoopContinuation : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the current body; each body sets it before a suspending call and reads
     * it on re-entry. Values outside that body's range reach the resume-before-invoke failure.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Selects both the body invokeSuspend runs and the casts create applies to first and second;
     * values other than 0, 1 and 2 take the job-then-task body.
     */
    @JvmField
    val kind: Byte

    /**
     * Mutable because kind 2 keeps its coroutine scope here: create sets it from the invoke
     * argument, and the body rewrites it before each suspension.
     */
    @JvmField
    var first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 2 starts with first null; create fills it with the scope.
     */
    constructor(handler: DragHandler?, continuation: Continuation<Any?>?) : super(2, continuation) {
        kind = 2
        first = null
        second = handler
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val handle = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        val lambda = create(continuation, handle) as FlowLoopContinuation
        if (kind.toInt() == 1) {
            // The caller always sees a suspension for this kind, whatever the body returned.
            lambda.invokeSuspend(unit)
            return SuspensionState.COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(unit)
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (kind.toInt()) {
            // create re-casts first and second to the types each body expects, so a capture of the
            // wrong type fails here with ClassCastException.
            0 -> FlowLoopContinuation(first as FlowOwner?, second as ValueReceiver?, continuation, 0)
            1 -> FlowLoopContinuation(first as JobHandle?, second as BlinkState?, continuation, 1)
            2 -> {
                val lambda = FlowLoopContinuation(second as DragHandler?, continuation)
                // The value argument is the CoroutineScope given to invoke; the kind 2 body reads
                // it back from first.
                lambda.first = value
                lambda
            }
            else -> FlowLoopContinuation(first as JobHandle?, second as AwaitTask?, continuation, 3)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Passes once through the frame clock before forwarding the owner's flow.
                        val action = FrameAction(2)
                        // Label 1 is set before withFrame, so a resume after the frame skips the
                        // wait and falls through to collection.
                        label = 1
                        if (FrameClocks.clockOf(context).withFrame(FrameCallback(action, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        CoroutineErrors.unreachable()
                        return null
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null flow ends the body with Unit and collects nothing.
                val source = (first as FlowOwner).flow() ?: return unit
                val collector = ForwardingCollector(second as ValueReceiver?, 0)
                // Label 2 is set before collecting, and the body reports suspension whatever
                // collect returns; a normal resume at label 2 reaches the unreachable error.
                label = 2
                SharedValueFlow.collect(source as SharedValueFlow, collector, this)
                return suspended
            }

            1 -> {
                val blink = second as BlinkState
                val current = label.toInt()
                // Any previous job is cancelled and joined before alpha is touched, so the old
                // loop has ended before this one snaps the value.
                if (current == 0) {
                    ResultChecks.throwOnFailure(result)
                    val job = first as JobHandle?
                    if (job != null) {
                        label = 1
                        job.cancel(null)
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                } else if (current == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (current < 0 || current > 4) {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    when (current) {
                        0, 1 -> {
                            blink.alpha.snapTo(1.0F)
                            // With blinking off, alpha stays at 1 and the body waits for
                            // cancellation; a normal resume at label 2 throws.
                            if (!blink.blinking) {
                                label = 2
                                Delays.awaitCancellation(this)
                                return suspended
                            }
                            // With blinking on, alpha holds 1 for 500 ms first; label 3 then
                            // resumes into the loop at the step that sets 0.
                            label = 3
                            if (Delays.delay(500L, this) === suspended) {
                                return suspended
                            }
                        }
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            throw NothingValueException()
                        }
                        3 -> ResultChecks.throwOnFailure(result)
                        else -> {
                            // Label 4 resumes after the 500 ms at alpha 0. Alpha goes back to 1
                            // and the next delay runs under label 3, so one full cycle takes 1000
                            // ms.
                            ResultChecks.throwOnFailure(result)
                            blink.alpha.snapTo(1.0F)
                            label = 3
                            if (Delays.delay(500L, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Alternates the alpha between 0 and 1 every 500 ms until cancelled.
                    while (true) {
                        blink.alpha.snapTo(0.0F)
                        label = 4
                        if (Delays.delay(500L, this) === suspended) {
                            return suspended
                        }
                        blink.alpha.snapTo(1.0F)
                        label = 3
                        if (Delays.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure or cancellation leaves alpha at 0 before the exception is
                    // rethrown.
                    blink.alpha.snapTo(0.0F)
                    throw e
                }
            }

            2 -> {
                val handler = second as DragHandler
                val current = label.toInt()
                val scope: CoroutineScope?
                if (current == 0) {
                    ResultChecks.throwOnFailure(result)
                    scope = first as CoroutineScope?
                } else if (current == 1 || current == 2) {
                    scope = first as CoroutineScope?
                } else {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var received: Any?
                    if (current == 1) {
                        // A resume at label 1 carries the received event as its result, so it goes
                        // straight into the handling loop without another receive.
                        ResultChecks.throwOnFailure(result)
                        received = result
                    } else {
                        if (current == 2) {
                            ResultChecks.throwOnFailure(result)
                        }
                        // An inactive scope clears the session and ends the body before the next
                        // receive.
                        if (!scope!!.coroutineContext.isActive) {
                            handler.session = null
                            return unit
                        }
                        // first is rewritten before each suspension so the scope survives into the
                        // resumed call.
                        first = scope
                        label = 1
                        received = (handler.channel as EventChannel).receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                    // Handles incoming events one by one while the scope stays active.
                    while (true) {
                        val event = received as InputEvent?
                        val thresholdPx = (handler.density as DensityScale).toPx(6.0F)
                        val stepPx = (handler.density as DensityScale).toPx(1.0F)
                        val target = handler.target as TargetNode?
                        first = scope
                        label = 2
                        // handle's result is used only to detect suspension; a resume at label 2
                        // rechecks the scope and then receives the next event.
                        if (handler.handle(target, event, thresholdPx, stepPx, this) === suspended) {
                            return suspended
                        }
                        if (!scope!!.coroutineContext.isActive) {
                            handler.session = null
                            return unit
                        }
                        first = scope
                        label = 1
                        received = (handler.channel as EventChannel).receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // session is cleared on any thrown failure, including cancellation during
                    // receive or handle, just as on the normal exits.
                    handler.session = null
                    throw e
                }
            }

            else -> {
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = first as JobHandle?
                        label = 1
                        // Unlike kind 1, a null job is not skipped here; job!! throws a
                        // NullPointerException.
                        if (job!!.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val task = second as AwaitTask?
                label = 2
                if (task!!.await(this) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
