package unnamed;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/** The finish dispute button: show(busy, onClick) is an outlined button, disabled while the dispute is being sent. */
public final class DisputeButton {
    private static final ComposableLambda LABEL = new ComposableLambda(-1534927013, false, new ScopedResourceText(R.string.main_dispute));

    private DisputeButton() {
    }

    public static void show(boolean busy, Function0 onClick, Composer composer, int changed) {
        MaterialButtons.OutlinedButton(onClick, null, !busy, null, null, null, null, LABEL, composer, 805306368, 490);
    }
}
