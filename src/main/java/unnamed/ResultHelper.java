package unnamed;

import kotlin.Result;

/** kotlin.Result's exceptionOrNull for a result value as continuations receive it. */
public abstract class ResultHelper {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
