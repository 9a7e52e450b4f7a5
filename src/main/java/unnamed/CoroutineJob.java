package unnamed;

import kotlinx.coroutines.JobSupport;

/** kotlinx's job implementation as the copies extend it; STATE_OFFSET locates its parent handle. */
public abstract class CoroutineJob extends JobSupport {
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(JobSupport.class.getDeclaredField("_parentHandle$volatile"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    protected CoroutineJob(boolean active) {
        super(active);
    }

    public final void attachParent(kotlinx.coroutines.Job parent) {
        initParentJob(parent);
    }

    /** Whether this job handles a child's failure itself. */
    public abstract boolean handlesFailure();

    public abstract boolean completesOnCancel();
}
