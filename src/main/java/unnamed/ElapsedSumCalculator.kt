package unnamed

class ElapsedSumCalculator(private val clock: TrackSource) {
    /**
     * Each stage works on a value derived from the result of the stage before it, so the order
     * cannot change.
     */
    suspend fun calc(value: us2): us2 {
        val initial = value.a
        val source = clock
        val pre = source.f.b(initial)
        val remaining = us2.d(initial, pre.a)
        val processed = source.a(remaining)
        val left = processed.a
        val consumed = us2.d(remaining, left)
        val dispatcher = source.f
        val post = dispatcher.a(consumed, left)
        val postValue = post.a
        val total = us2.d(initial, us2.d(left, postValue))
        return us2(total)
    }
}
