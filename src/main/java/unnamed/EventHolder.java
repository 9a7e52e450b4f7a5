package unnamed;

/** A pending event in an EventStore. */
public final class EventHolder {
    public final Event event;

    public EventHolder(Event event) {
        this.event = event;
    }
}
