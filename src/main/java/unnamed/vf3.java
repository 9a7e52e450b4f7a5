package unnamed;

import cz.dalnotor.trasch.R;

/** The finish dispute button: b(busy, onClick) is an outlined button, disabled while the dispute is being sent. */
public final class vf3 {
    private static final ComposableLambda LABEL = new ComposableLambda(-1534927013, false, new ScopedResourceText(R.string.main_dispute));

    private vf3() {
    }

    public static void b(boolean busy, do0 onClick, s10 composer, int changed) {
        oi3.b(onClick, null, !busy, null, null, null, null, LABEL, composer, 805306368, 490);
    }
}
