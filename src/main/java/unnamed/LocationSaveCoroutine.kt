package unnamed

import java.io.IOException

suspend fun sendLocation(
    pr: Action1,
    qp: QueryParams,
    warnCoordinates: PointPair?,
    uiState: MutableValue<String?>,
    phoneManager: CountState,
    lsb: MutableValue<Boolean>,
    noPermissionLinearLayout: MutableValue<Boolean>
) {
    try {
        pr.invoke(
            RaceApi(qp.server).postWarning(
                qp.token,
                uiState.value.orEmpty(),
                phoneManager.count,
                warnCoordinates?.latitude,
                warnCoordinates?.longitude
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
