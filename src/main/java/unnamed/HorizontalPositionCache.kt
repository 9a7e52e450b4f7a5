package unnamed

import kotlin.coroutines.Continuation

class HorizontalPositionCache {
    var cachedValue: Float = 0f
    var cachedKey: Int
    val layoutContext: Any?

    constructor(layoutContext: TextLayoutWrapper?) {
        this.layoutContext = layoutContext
        // A key built from a non-negative offset never equals -1, so the first lookup always
        // measures.
        cachedKey = -1
    }

    fun horizontalPosition(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layout = layoutContext as TextLayoutWrapper
        var atLineEdge = false
        if (upstream) {
            val line = LayoutUtils.getLineForOffset(layout.layout, offset, upstream)
            atLineEdge = offset == layout.layout.getLineStart(line) || offset == layout.lineEndOffset(line)
        }
        // Four cache slots per offset, chosen by the direction flag and whether the offset sits on a line boundary
        val base = offset * 4
        // For example, offset 5 with primary set and not on a boundary gives key 5*4+1 = 21.
        // atLineEdge stays false unless upstream is set.
        val slot = if (primary) (if (!atLineEdge) 1 else 0) else (if (atLineEdge) 2 else 3)
        val key = base + slot
        if (cachedKey == key) {
            return cachedValue
        }
        val position = if (primary) layout.primaryPosition(offset, upstream) else layout.secondaryPosition(offset, upstream)
        // Only calls with cache store their result. Other calls can read the cache but never
        // update it.
        if (cache) {
            cachedKey = key
            cachedValue = position
        }
        return position
    }

    fun addHeight(startY: Float, continuation: Continuation<Any?>?): Any? {
        val frame: AccumulateContinuation
        // A set sign bit marks a frame being resumed. It is cleared before the label is read as
        // the state.
        if (continuation is AccumulateContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = AccumulateContinuation(this, continuation)
        }
        var outcome = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val transform = layoutContext as ((Any?, Any?) -> Any?)?
            frame.label = 1
            outcome = transform!!.invoke(startY, frame)
            val suspended = SuspensionState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        // The transform's result is added to cachedValue instead of replacing it.
        val delta = (outcome as Number).toFloat()
        cachedValue += delta
        return UnitValue.INSTANCE
    }

    constructor(cachedKey: Int, layoutContext: ((Any?, Any?) -> Any?)?) {
        this.cachedKey = cachedKey
        this.layoutContext = layoutContext
    }
}
