/*
 * Holds only the registered EventSource, set once in the constructor.
 */
package unnamed;

/** An ObserverHub registration. */
public final class HubEntry {
    public final EventSource source;

    public HubEntry(EventSource source) {
        this.source = source;
    }
}
