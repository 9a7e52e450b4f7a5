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

        Delay s;

        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();

        String str;

        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException securityException) {
            str = null;
        }

        // A missing or non-true property selects DefaultExecutor; only "true" tries the main dispatcher.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            s = DefaultExecutor.INSTANCE;
        } else {
            MainCoroutineDispatcher main = Dispatchers.getMain();
            HandlerDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            s = mainDispatcher;
            HandlerDispatcher immediate = mainDispatcher.getImmediate();
            // Falls back to DefaultExecutor when no main dispatcher is set.
            if (s == null) s = DefaultExecutor.INSTANCE;
        }
        delay = s;
    }
}
