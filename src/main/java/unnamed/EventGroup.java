package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Observers (EventObserver each) sharing one context. */
public final class EventGroup {
    public final List observers = new ArrayList();
    public final Object context;

    public EventGroup(Object context) {
        this.context = context;
    }
}
