/*
 * Event observer whose type byte picks what to do with target. Type 0 records the event in an
 * EventStore under the store's lock, while any other type fans it out through an ObserverHub as
 * ForwardedEvent copies.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class DispatchingObserver extends EventObserver {
   public final Object target;
   public final byte type;

   public DispatchingObserver(Object target, byte type) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onEvent(int code, Event event) {
      switch (this.type) {
         case 0: {
            EventStore store = (EventStore)this.target;
            Object lock = store.lock;
            synchronized (lock) {
               // A closed store drops the event; otherwise an event with the same key replaces the
               // pending one before listeners are notified.
               if (!store.closed) {
                  store.pending.put(event.getKey(), new EventHolder(event));
                  store.notifyChanged();
               }
            }

            return;
         }
         default:
            // Forward the event to every observer of each registered source
            for (HubEntry entry : (HashSet<HubEntry>)((ObserverHub)this.target).entries) {
               EventSource source = entry.source;
               for (EventObserver observer : (List<EventObserver>)source.group.observers) {
                  // Each observer gets its own wrapper, carrying the source group's context.
                  observer.onEvent(code, new ForwardedEvent(event, source.group.context, -1L));
               }
            }

            return;
      }
   }
}
