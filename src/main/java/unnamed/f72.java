package unnamed;

public final class f72 extends i40 {

    public ng2 M;
    public dj2 N;
    public dz1 O;
    public long P;
    public Object Q;
    public int R;

    public f72(g40 completion) {
        super(completion);
    }

    @Override
    public final Object q(Object obj) {
        Q = obj;
        // The sign bit marks a resume, so xx2.f continues from the saved R.
        R = R | Integer.MIN_VALUE;
        return xx2.f(null, null, null, 0, this);
    }
}
