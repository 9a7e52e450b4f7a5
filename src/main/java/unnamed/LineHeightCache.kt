package unnamed

class LineHeightCache {
    var cachedHeight: Float = 0f
    var cachedKey: Int
    val layoutContext: Any?

    constructor(layoutContext: TextLayoutWrapper?) {
        this.layoutContext = layoutContext
        // A key built from a non-negative offset never equals -1, so the first lookup always
        // measures.
        cachedKey = -1
    }

    fun measureLine(lineIndex: Int, isHeight: Boolean, searchTail: Boolean, clearCache: Boolean): Float {
        val layout = layoutContext as TextLayoutWrapper
        var isFirst = false
        if (isHeight) {
            val bufferedLine = LayoutUtils.getLineForOffset(layout.layout, lineIndex, isHeight)
            isFirst = lineIndex == layout.layout.getLineStart(bufferedLine) || lineIndex == layout.lineEndOffset(bufferedLine)
        }
        // Four cache slots per offset, chosen by the direction flag and whether the offset sits on a line boundary
        val base = lineIndex * 4
        // For example, lineIndex 5 with clearCache set and not on a boundary gives key 5*4+1 = 21.
        // isFirst stays false unless isHeight is set.
        val modulus = if (clearCache) (if (!isFirst) 1 else 0) else (if (isFirst) 2 else 3)
        val newKey = base + modulus
        if (cachedKey == newKey) {
            return cachedHeight
        }
        val height = if (clearCache) layout.primaryPosition(lineIndex, isHeight) else layout.secondaryPosition(lineIndex, isHeight)
        // Only calls with searchTail store their result. Other calls can read the cache but never
        // update it.
        if (searchTail) {
            cachedKey = newKey
            cachedHeight = height
        }
        return height
    }

    fun addHeight(startY: Float, continuation: CallerContinuation?): Any? {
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
            val transform = layoutContext as SuspendFloatFunction?
            frame.label = 1
            outcome = transform!!.invoke(startY, frame)
            val suspended = SuspensionState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        // The transform's result is added to cachedHeight instead of replacing it.
        val delta = (outcome as Number).toFloat()
        cachedHeight += delta
        return UnitValue.INSTANCE
    }

    constructor(cachedKey: Int, layoutContext: SuspendFloatFunction?) {
        this.cachedKey = cachedKey
        this.layoutContext = layoutContext
    }
}
