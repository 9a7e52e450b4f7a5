/*
 * Decides once, at construction, whether this job handles failures, by walking up from its own
 * state through ParentLink entries. terminal becomes true only when some ancestor reached that way
 * handles failure itself. handlesFailure reports that flag, and completesOnCancel is always true.
 */
package unnamed;

import kotlinx.coroutines.ParentJob;

public class JobImpl extends CoroutineJob {
    public final boolean terminal;

    public JobImpl(ParentJob parent) {
        super(true);
        attachParent(parent);
        // walk up the parent chain until a job that handles failures itself is found
        Object parentState = UnsafeAccess.UNSAFE.getObjectVolatile(this, CoroutineJob.STATE_OFFSET);
        ParentLink parentHandle = parentState instanceof ParentLink ? (ParentLink) parentState : null;
        if (parentHandle == null) {
            // This job's state holds no ParentLink, so there is no chain to walk.
            this.terminal = false;
            return;
        }

        CoroutineJob job = parentHandle.getJob();
        // Example: parent P does not handle failure and links to G, which does. The loop moves to
        // G and stops, so terminal is true.
        while(!job.handlesFailure()) {
            Object jobState = UnsafeAccess.UNSAFE.getObjectVolatile(job, CoroutineJob.STATE_OFFSET);
            ParentLink nextHandle = jobState instanceof ParentLink ? (ParentLink) jobState : null;
            if (nextHandle != null) {
                job = nextHandle.getJob();
            } else {
                // The chain ended before reaching any job that handles failure.
                this.terminal = false;
                return;
            }
        }
        this.terminal = true;
    }

    @Override
    public final boolean handlesFailure() {
        return this.terminal;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
