package unnamed;

/** Receives events with a code. */
public abstract class EventObserver {
    public abstract void onEvent(int code, Event event);
}
