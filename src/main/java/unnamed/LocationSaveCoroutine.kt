package unnamed

import java.io.IOException

suspend fun sendLocation(
    pr: Action1,
    qp: ApiConfig,
    warnCoordinates: PointPair?,
    uiState: MutableValue<String?>,
    phoneManager: IntValue,
    lsb: MutableValue<Boolean>,
    noPermissionLinearLayout: MutableValue<Boolean>
) {
    try {
        // The pair's second element is sent before its first.
        pr.invoke(
            RaceApi(qp.source).postWarning(
                qp.id,
                uiState.value,
                phoneManager.currentInt(),
                warnCoordinates?.second,
                warnCoordinates?.first
            )
        )
    } catch (e: IOException) {
        lsb.value = true
    } catch (e: HttpException) {
        lsb.value = true
    }
    // Cleared after success and after either caught failure; other exceptions skip this line.
    noPermissionLinearLayout.value = false
}
