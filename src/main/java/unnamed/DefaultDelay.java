/*
 * Picks the shared Delay once, when the class loads: kotlinx's DefaultExecutor, unless a system
 * property asks for the main dispatcher.
 */
package unnamed;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class DefaultDelay {

    public static final Delay delay;

    static {

        Delay chosen;

        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();

        String property;

        try {
            // A security manager may forbid this read, and the resulting SecurityException counts
            // as an unset property.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException securityException) {
            property = null;
        }

        // A missing or non-true property selects DefaultExecutor; only "true" tries the main dispatcher.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            // For example, "yes" or "1" lands here, because parseBoolean accepts only "true", in
            // any letter case.
            chosen = DefaultExecutor.INSTANCE;
        } else {
            MainCoroutineDispatcher main = Dispatchers.getMain();
            HandlerDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            // The loader's main dispatcher becomes the Delay.
            chosen = mainDispatcher;
            HandlerDispatcher immediate = mainDispatcher.getImmediate();
            // Falls back to DefaultExecutor when no main dispatcher is set.
            if (chosen == null) chosen = DefaultExecutor.INSTANCE;
        }
        delay = chosen;
    }
}
