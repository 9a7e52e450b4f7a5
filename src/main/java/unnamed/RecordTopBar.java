/*
 * One class fills two slots, chosen by kind. Kind 0 builds the top app bar with the shared title
 * lambda, and its navigation icon is a remembered kind-1 instance of this same class. Any other
 * kind draws the back button, whose action is a reference to the activity's finish(). The two
 * ComposableLambda constants are static, so every instance shares them.
 */
package unnamed;

import cz.dalnotor.trasch.R;
import cz.dalnotor.trasch.RecordActivity;

/** The record screen's top bar (kind 0: title and back button, kind 1: the back button, which finishes the activity). */
public final class RecordTopBar implements ComposableFunction {
    static final ComposableLambda title = new ComposableLambda(-1059970200, false, new ResourceText(R.string.record_title));
    static final ComposableLambda back = new ComposableLambda(-1059970201, false, new ResourceText(R.string.back));

    public final RecordActivity activity;
    /**
     * Only 0 selects the full bar; every other value draws the back button.
     */
    public final byte kind;

    public RecordTopBar(RecordActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When (changed & 3) == 2 and bit 1 is clear, the previous output is kept.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else if (kind == 0) {
            // The kind-1 instance is remembered under its own key, so recomposition reuses the
            // same lambda and does not build a new one.
            TopAppBars.topBar(title, null, ComposableLambdas.rememberComposableLambda(-1059970202, new RecordTopBar(activity, (byte) 1), composer),
                    null, 0.0f, null, null, composer, 390, 250);
        } else {
            // The action calls activity.finish(), so pressing back ends the record activity.
            NavigationButtons.button(1572864, back, composer,
                    new DispatchAction(0, activity, RecordActivity.class, "finish", "finish()V", 0, (byte) 20), null, null, null, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
