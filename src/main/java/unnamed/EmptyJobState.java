package unnamed;

/** A job state without handlers, active or new (kotlinx's Empty, package-private there). */
public final class EmptyJobState {
    public final boolean isActive;

    public EmptyJobState(boolean isActive) {
        this.isActive = isActive;
    }
}
