package unnamed;

/** An event passed on with the receiving group's context and a time (-1 when none). */
public final class ForwardedEvent implements Event {
    public final Event event;
    public final Object context;
    public final long time;

    public ForwardedEvent(Event event, Object context, long time) {
        this.event = event;
        this.context = context;
        this.time = time;
    }

    @Override
    public Object getKey() {
        return event.getKey();
    }
}
