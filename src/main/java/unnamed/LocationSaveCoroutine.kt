/*
 * Posts a warning with the text (empty when null), course count and optional coordinates through
 * RaceApi and hands the response to onSent.
 */
package unnamed

import java.io.IOException

suspend fun postAlert(
    onSent: Function1<Any?, Unit>,
    service: Login,
    point: PointPair?,
    text: MutableValue<String?>,
    course: CountState,
    failed: MutableValue<Boolean>,
    sending: MutableValue<Boolean>
) {
    try {
        onSent.invoke(
            RaceApi(service.server).postWarning(
                service.token,
                text.value.orEmpty(),
                course.count,
                point?.latitude,
                point?.longitude
            )
        )
    } catch (e: IOException) {
        failed.value = true
    } catch (e: HttpException) {
        failed.value = true
    }
    // Reached after success or either caught failure, so sending is cleared in all three cases.
    sending.value = false
}
