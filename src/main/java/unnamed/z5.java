package unnamed;

/** The work initialiser of the datatransport copy gp2: its executor and its scheduling step. */
public abstract class z5 {
    public Object J;

    public abstract void ensureContextsScheduled();
}
