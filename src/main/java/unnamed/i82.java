package unnamed;

/** A semaphore segment (kotlinx's is package-private): its id and the segment before it. */
public final class i82 {
    public final long id;
    public final i82 prev;

    public i82(long id, i82 prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }
}
