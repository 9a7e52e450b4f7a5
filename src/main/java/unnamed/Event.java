package unnamed;

/** An event dispatched to EventObservers; events with one key replace each other while pending. */
public interface Event {
    Object getKey();
}
