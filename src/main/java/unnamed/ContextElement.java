package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context element under the project's name. */
public interface ContextElement extends CoroutineContext.Element {
}
