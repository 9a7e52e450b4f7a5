package unnamed;

public final class SuspendCallContinuation extends i40 {

    public Object value;
    public int label;
    public final TrackSource owner;
    public dz1 result;

    public SuspendCallContinuation(TrackSource trackSource, i40 completion) {
        super(completion);
        this.owner = trackSource;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        // The sign bit marks a resume, so load continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, this);
    }
}
