package unnamed;

/** Runs the work initialiser's scheduling step (TransportRuntime queues it on the initialiser's executor). */
public final class ScheduleContextsTask implements Runnable {
    public final WorkInitializer initializer;

    public ScheduleContextsTask(WorkInitializer initializer, byte kind) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.ensureContextsScheduled();
    }
}
