package unnamed

/** kotlinx.coroutines.delay under the names the code uses. */
object Timing {
    suspend fun pause(millis: Long) = kotlinx.coroutines.delay(millis)

    suspend fun sleep(millis: Long) = kotlinx.coroutines.delay(millis)
}
