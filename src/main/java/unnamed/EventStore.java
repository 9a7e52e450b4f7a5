package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Pending events by key until the store is closed; notifyChanged tells its reader. */
public abstract class EventStore {
    public final Object lock = new Object();
    public final Map pending = new HashMap();
    public boolean closed;

    public abstract void notifyChanged();
}
