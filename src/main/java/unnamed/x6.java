package unnamed;

/** Runs the work initialiser's scheduling step (gp2 queues it on the initialiser's executor). */
public final class x6 implements Runnable {
    public final z5 a;

    public x6(z5 owner, byte kind) {
        this.a = owner;
    }

    @Override
    public void run() {
        a.ensureContextsScheduled();
    }
}
