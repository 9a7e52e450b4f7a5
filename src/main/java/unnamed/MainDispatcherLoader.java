package unnamed;

import kotlinx.coroutines.android.HandlerDispatcher;

/** The main dispatcher loader: dispatcher is the installed main dispatcher, null when there is none. */
public abstract class MainDispatcherLoader {
    public static HandlerDispatcher dispatcher;
}
