package unnamed;

/** The work initialiser of the datatransport copy TransportRuntime: its executor and its scheduling step. */
public abstract class WorkInitializer {
    public Object executor;

    public abstract void ensureContextsScheduled();
}
