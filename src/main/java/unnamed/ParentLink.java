package unnamed;

/** A parent handle of a CoroutineJob: the parent job. */
public interface ParentLink {
    CoroutineJob getJob();
}
