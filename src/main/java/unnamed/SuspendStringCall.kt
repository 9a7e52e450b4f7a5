/*
 * Forwards the given text to the API's cancelRouteChange call and returns its result.
 */
package unnamed

class SuspendStringCall : suspend (RaceApi, String) -> Any? {
    override suspend operator fun invoke(
        api: RaceApi,
        text: String,
    ): Any? {
        return api.cancelRouteChange(text)
    }
}
