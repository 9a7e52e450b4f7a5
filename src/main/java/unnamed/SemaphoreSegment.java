package unnamed;

/** A semaphore segment (kotlinx's is package-private): its id and the segment before it. */
public final class SemaphoreSegment {
    public final long id;
    public final SemaphoreSegment prev;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }
}
