package unnamed;

/** A source of events and the group of observers it serves. */
public final class EventSource {
    public final EventGroup group;

    public EventSource(EventGroup group) {
        this.group = group;
    }
}
