/*
 * A text button that runs VisibilityHandler kind 1 on the shared visibility state when clicked.
 * Its label is a remembered composable lambda showing main_dismiss.
 */
package unnamed;

import cz.dalnotor.trasch.R;

/** A dialog's dismiss button (kind 3: "Zrušit" on the record screen's delete question), which hides it. */
public final class DismissButton implements ComposableFunction {
    public final MutableValue visible;
    public final byte kind;

    public DismissButton(MutableValue visible, byte kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Draws only when shouldExecute agrees; otherwise the group is skipped to its end.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The handler is created again on each composition that runs, always bound to the same
            // visible state.
            MaterialButtons.TextButton(new VisibilityHandler(visible, (byte) 1), null, false, null, null, null,
                    ComposableLambdas.rememberComposableLambda(751109885, new ScopedResourceText(R.string.main_dismiss), composer),
                    composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
