/*
 * Builds the error dialog's one confirm button on each composition. The captured flags and dialog
 * state select a label and click action, checked in a fixed order: retry first, then connection
 * error, then dismiss. The label is resolved through the composer before it is wrapped as the
 * button's content.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The error dialog's confirm button: with retry, a new login link is asked for (disabled while
 * the request runs); for a connection error at login, the login is tried again; otherwise the
 * dialog closes.
 */
public final class ErrorDialogConfirmButton implements ComposableFunction {
    public final boolean showRetry;
    public final LoginError dialogState;
    public final Callback onErrorReload;
    public final TokenRefreshState errorDetail;
    public final Callback onContentClick;
    public final Function0 onDismiss;

    public ErrorDialogConfirmButton(boolean showRetry, LoginError dialogState, Callback onErrorReload, TokenRefreshState errorDetail,
            Callback onContentClick, Function0 onDismiss) {
        this.showRetry = showRetry;
        this.dialogState = dialogState;
        this.onErrorReload = onErrorReload;
        this.errorDetail = errorDetail;
        this.onContentClick = onContentClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Work is done only when shouldExecute agrees. It is given bit 0 of changed and whether
        // the two low bits differ from 2 (changed 2 gives false). Otherwise skipToGroupEnd keeps
        // the earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            int label;
            Function0 action;
            if (showRetry) {
                label = R.string.main_renew;
                // Requires dialogState to be a SessionExpired whenever showRetry is set. The cast
                // runs only when the button is clicked.
                action = () -> onErrorReload.invoke(((SessionExpired) dialogState).payload);
            } else if (dialogState instanceof ConnectionError) {
                label = R.string.main_retry;
                action = () -> onContentClick.invoke(((ConnectionError) dialogState).request);
            } else {
                label = R.string.main_ok;
                action = onDismiss;
            }
            // The button is enabled unless errorDetail equals TokenRefreshing.INSTANCE.
            MaterialButtons.TextButton(action, null, !TokenRefreshing.INSTANCE.equals(errorDetail), null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1207551211,
                            new TitleLambda(StringResources.get(label, composer), (byte) 1), composer),
                    composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
