/*
 * Captures the arguments of one ErrorDialog call so that invoke can run it again on the composer
 * it is given, ignoring its second argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

/** Restarts RunnerComposablesKt.ErrorDialog with the arguments of its last run. */
public final class ErrorDialogRestarter implements ComposableFunction {
    public final LoginError dialogState;
    public final Callback onContentClick;
    public final Function0 onDismiss;
    public final TokenRefreshState errorDetail;
    public final Callback onErrorReload;
    public final int changed;

    public ErrorDialogRestarter(LoginError dialogState, Callback onContentClick, Function0 onDismiss, TokenRefreshState errorDetail,
            Callback onErrorReload, int changed) {
        this.dialogState = dialogState;
        this.onContentClick = onContentClick;
        this.onDismiss = onDismiss;
        this.errorDetail = errorDetail;
        this.onErrorReload = onErrorReload;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set in the stored changed flags (4 becomes 5) before updateChangedFlags adjusts
        // them for this rerun; the other arguments are passed unchanged.
        RunnerComposablesKt.ErrorDialog(dialogState, onContentClick, onDismiss, errorDetail, onErrorReload, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
