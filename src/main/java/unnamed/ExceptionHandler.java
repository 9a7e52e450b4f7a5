/*
 * Declares a coroutine context element that handles an exception for a context and may throw
 * reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handle(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
