/*
 * A Material text button for a dialog. Its click runs SwitchTask kind 18 with the activity and the
 * shared visibility state. Its content is a remembered composable lambda showing the
 * record_delete_confirm string.
 */
package unnamed;

import cz.dalnotor.trasch.R;
import cz.dalnotor.trasch.RecordActivity;

/** A dialog's confirm button (kind 13: "Smazat" on the record screen, which discards the route, SwitchTask 18). */
public final class DeleteConfirmButton implements ComposableFunction {
    public final RecordActivity activity;
    public final MutableValue visible;
    public final byte kind;

    public DeleteConfirmButton(RecordActivity activity, MutableValue visible, byte kind) {
        this.activity = activity;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2. When it
        // declines, the group is skipped to its end and the earlier output stays.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The button is always enabled; the same visible state reaches the task that the
            // dialog reads.
            MaterialButtons.TextButton(new SwitchTask(activity, visible, (byte) 18), null, false, null, null, null,
                    ComposableLambdas.rememberComposableLambda(752944251, new ScopedResourceText(R.string.record_delete_confirm), composer),
                    composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
