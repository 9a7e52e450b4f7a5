/*
 * Splits a fling between nested-scroll parents and this scroller: parents take a pre-fling share,
 * this scroller animates the rest, and parents get the leftover post-fling; calc returns the total
 * velocity consumed.
 */
package unnamed

class NestedFling(private val scrollState: ScrollingLogic) {
    suspend fun calc(value: FlingVelocity): FlingVelocity {
        val initial = value.velocity
        val pre = scrollState.nestedScrollDispatcher.dispatchPreFling(initial)
        val remaining = FlingVelocity.minus(initial, pre.velocity)
        val processed = scrollState.doFlingAnimation(remaining)
        val left = processed.velocity
        val consumed = FlingVelocity.minus(remaining, left)
        val dispatcher = scrollState.nestedScrollDispatcher
        val post = dispatcher.dispatchPostFling(consumed, left)
        val postValue = post.velocity
        // For example, initial 100, pre 20, left 30, post 10 gives 100 − (30 − 10) = 80.
        val total = FlingVelocity.minus(initial, FlingVelocity.minus(left, postValue))
        return FlingVelocity(total)
    }
}
