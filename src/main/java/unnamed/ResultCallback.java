/*
 * Receives either a result object through onResult or a Throwable through onError.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
    void onError(Throwable error);
}
