/*
 * Builds the race screen. The inner kind collects the view model's UI state and keeps a remembered
 * give-up dialog flag. It passes both to RaceBody inside a scaffold whose back button finishes the
 * activity. The same flag then decides whether the confirmation dialog is composed after the
 * scaffold.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import cz.dalnotor.trasch.R;
import cz.dalnotor.trasch.RaceActivity;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The race screen. Kind 0 wraps kind 1 in the app theme; kind 1 shows the scaffold (top bar with
 * back, {@link RaceBody}) and the confirmation before giving up.
 */
public final class RaceContent implements ComposableFunction {
    public final RaceActivity activity;
    public final byte kind;

    public RaceContent(RaceActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // The outer kind only applies the theme and re-enters this class as the inner kind.
        if (kind == 0) {
            AppTheme.themed(false, ComposableLambdas.rememberComposableLambda(-1024639930, new RaceContent(activity, (byte) 1), composer),
                    composer, 48);
            return kotlin.Unit.INSTANCE;
        }
        RaceViewModel viewModel = (RaceViewModel) activity.viewModel.getValue();
        // Collecting as state makes each new uiState value recompose this content with the fresh
        // snapshot.
        MutableValue state = new MutableValue<>(SnapshotStateKt.collectAsState(viewModel.uiState, EmptyCoroutineContext.INSTANCE,
                composer, 0, 0));
        // The flag is created false once and kept across recompositions. RaceBody's button and
        // this dialog's two actions share it.
        Object dnfSlot = composer.rememberedValue();
        if (dnfSlot == Markers.EMPTY) {
            dnfSlot = ValueFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(dnfSlot);
        }
        MutableValue dnfDialog = (MutableValue) dnfSlot;
        UiHelpersKt.Scaffold(null,
                ComposableLambdas.rememberComposableLambda(-1024639929,
                        new TopBarContent(MainContent.action(activity, "finish", 17), (byte) 6), composer),
                null, null, null, 0, 0L, 0L, null,
                ComposableLambdas.rememberComposableLambda(-1024639928,
                        new RaceBody(activity, viewModel, (RaceUiState) state.getValue(), dnfDialog), composer),
                composer, 805306416, 509);
        // Dismissing only clears the flag; confirming clears it and then runs the view model's
        // giveUp action.
        if ((Boolean) dnfDialog.getValue()) {
            composer.startReplaceGroup(-1024639927);
            MainContent.dialog(new RaceAction(dnfDialog, null, (byte) 2), new RaceAction(dnfDialog, viewModel, (byte) 3), (byte) 5,
                    StringResources.get(R.string.race_dnf_question, composer), composer);
        } else {
            // The empty branch still opens a group, so both paths close with the same end.
            composer.startReplaceGroup(-1024639926);
        }
        composer.end(false);
        return kotlin.Unit.INSTANCE;
    }
}
