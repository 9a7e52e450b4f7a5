package unnamed;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class f70 {

    public static final Delay a;

    static {

        Delay s;

        int i = eh2.a;

        String str;

        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException securityException) {
            str = null;
        }

        // A missing or non-true property selects e70.T; only "true" tries the main dispatcher.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            s = e70.T;
        } else {
            MainCoroutineDispatcher LmapMainDispatcher = Dispatchers.getMain();
            tr0 mainDispatcher = j91.a;
            s = mainDispatcher;
            tr0 immediate = mainDispatcher.O;
            // Falls back to e70.T when no main dispatcher is set.
            if (s == null) s = e70.T;
        }
        a = s;
    }
}
