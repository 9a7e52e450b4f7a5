/*
 * Builds the main screen from a single ComposableFunction whose kind selects its role. Kind 0 only
 * installs the theme around a remembered kind-1 instance. Kind 1 collects the view model's uiState
 * and AppStateHolder.state as Compose state, remembers three Boolean flags and creates the
 * permission launcher. It then lays out the Scaffold and adds each dialog whose condition holds.
 * The same flag states are handed to MainBody and also gate the dispute, stop and logout dialogs,
 * so the body and the dialogs share them.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import androidx.compose.runtime.SnapshotStateKt;

import cz.dalnotor.trasch.MainActivity;
import cz.dalnotor.trasch.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * The main screen. Kind 0 wraps kind 1 in the app theme; kind 1 reads the view model's state and the
 * tracking state, and shows the scaffold (top bar with refresh, {@link MainBody}) and the dialogs:
 * the error dialog, a login that replaces another runner or race, the finish dispute, stopping
 * tracking and logging out.
 */
public final class MainContent implements ComposableFunction {
    public final MainActivity activity;
    public final byte kind;

    public MainContent(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute reports nothing to do for these changed bits, the whole group is
        // skipped and the previous output stays on screen.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 0) {
            // The kind-1 instance is wrapped under a fixed key, so the composer keeps the same
            // lambda across recompositions instead of treating it as new content.
            AppTheme.themed(false, ComposableLambdas.rememberComposableLambda(-1288181434, new MainContent(activity, (byte) 1), composer),
                    composer, 48);
            return kotlin.Unit.INSTANCE;
        }
        LinkSessionViewModel viewModel = (LinkSessionViewModel) activity.viewModel.getValue();
        // Both flows are collected with collectAsState, so each new value recomposes this
        // function.
        MutableValue state = new MutableValue<>(SnapshotStateKt.collectAsState(viewModel.uiState, EmptyCoroutineContext.INSTANCE,
                composer, 0, 0));
        MutableValue tracking = new MutableValue<>(SnapshotStateKt.collectAsState(AppStateHolder.state,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0));
        Object empty = Markers.EMPTY;
        // Remembered slots are read by position. The dispute, stop and logout flags must be read
        // in this same order on every composition, or each would pick up another's value. The
        // EMPTY marker shows the first composition, when a false flag is created and stored.
        Object disputeSlot = composer.rememberedValue();
        if (disputeSlot == empty) {
            disputeSlot = ValueFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(disputeSlot);
        }
        MutableValue disputeDialog = (MutableValue) disputeSlot;
        Object stopSlot = composer.rememberedValue();
        if (stopSlot == empty) {
            stopSlot = ValueFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(stopSlot);
        }
        MutableValue stopDialog = (MutableValue) stopSlot;
        Object logoutSlot = composer.rememberedValue();
        if (logoutSlot == empty) {
            logoutSlot = ValueFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(logoutSlot);
        }
        MutableValue logoutDialog = (MutableValue) logoutSlot;
        // Battery optimisation can stop tracking in the background; the card offers to turn it off.
        PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // True while the system still optimises the app's battery use; it is recomputed on each
        // composition of this function.
        MutableValue batteryOptimized = ValueFactory.rememberUpdatedState(
                !power.isIgnoringBatteryOptimizations(activity.getPackageName()), composer);
        // The callback is rebuilt when the activity instance changes as well as on the first
        // composition, so the launcher does not keep a replaced activity.
        boolean activityChanged = composer.changedInstance(activity);
        Object permissionCallback = composer.rememberedValue();
        if (activityChanged || permissionCallback == empty) {
            permissionCallback = new MainAction(activity, null, (byte) 2);
            composer.updateRememberedValue(permissionCallback);
        }
        ManagedLauncher launcher = ActivityResultUtils.rememberLauncherForActivityResult(new ResultContract((byte) 0),
                (Callback) permissionCallback, composer, 0);
        // The state is read once here, and the same snapshot feeds the body and every dialog
        // below.
        UiState ui = (UiState) state.getValue();
        UiHelpersKt.Scaffold(null,
                ComposableLambdas.rememberComposableLambda(1017301873, new TopBarContent(action(viewModel, "refresh", 4), (byte) 9),
                        composer),
                null, null, null, 0, 0L, 0L, null,
                ComposableLambdas.rememberComposableLambda(1017301874, new MainBody(activity, viewModel, ui, tracking, launcher,
                        disputeDialog, stopDialog, logoutDialog, batteryOptimized), composer),
                composer, 805306416, 509);

        // Each optional dialog sits in a replace group whose key differs for shown and hidden.
        // Both branches are closed by end(false), so the composer's groups stay balanced whichever
        // branch runs.
        if (ui.error != null) {
            composer.startReplaceGroup(1017301875);
            RunnerComposablesKt.ErrorDialog(ui.error, new MainAction(viewModel, null, (byte) 0), action(viewModel, "dismissError", 5),
                    ui.detail, new MainAction(viewModel, null, (byte) 1), composer, 0);
        } else {
            composer.startReplaceGroup(1017301876);
        }
        composer.end(false);

        LoginResult selection = ui.selection;
        if (selection != null) {
            composer.startReplaceGroup(1017301877);
            Runner runner = selection.session.runner;
            // A session without a runner is named by its group instead.
            String who = runner != null ? runner.label() : selection.session.group;
            dialog(action(viewModel, "cancelLogin", 6), action(viewModel, "confirmLogin", 2), (byte) 1,
                    StringResources.format(R.string.main_login_replace, new Object[]{who, selection.session.race.name}, composer), composer);
        } else {
            composer.startReplaceGroup(1017301878);
        }
        composer.end(false);

        // The dispute, stop and logout dialogs all dismiss through MainAction kind 7 with their
        // own flag; only the confirming action differs.
        if ((Boolean) disputeDialog.getValue()) {
            composer.startReplaceGroup(1017301879);
            dialog(new MainAction(viewModel, disputeDialog, (byte) 7), new MainAction(viewModel, disputeDialog, (byte) 8), (byte) 2,
                    StringResources.get(R.string.main_dispute_confirm, composer), composer);
        } else {
            composer.startReplaceGroup(1017301880);
        }
        composer.end(false);

        if ((Boolean) stopDialog.getValue()) {
            composer.startReplaceGroup(1017301881);
            dialog(new MainAction(viewModel, stopDialog, (byte) 7), new MainAction(viewModel, stopDialog, (byte) 5), (byte) 3,
                    StringResources.get(R.string.main_stop_confirm, composer), composer);
        } else {
            composer.startReplaceGroup(1017301882);
        }
        composer.end(false);

        if ((Boolean) logoutDialog.getValue()) {
            composer.startReplaceGroup(1017301883);
            // Logging out is confirmed through a SwitchTask of kind 3 rather than a MainAction.
            dialog(new MainAction(viewModel, logoutDialog, (byte) 7), new SwitchTask(viewModel, logoutDialog, (byte) 3), (byte) 4,
                    StringResources.get(R.string.main_logout_confirm, composer), composer);
        } else {
            composer.startReplaceGroup(1017301884);
        }
        composer.end(false);
        return kotlin.Unit.INSTANCE;
    }

    /** The view model's action of DispatchAction kind as a bound reference. */
    static DispatchAction action(Object viewModel, String name, int kind) {
        // The JVM signature is built from the name as a no-argument void method. For example,
        // action(vm, "refresh", 4) names refresh()V with kind 4. The receiver class is taken from
        // the instance at run time.
        return new DispatchAction(0, viewModel, viewModel.getClass(), name, name + "()V", 0, (byte) kind);
    }

    /** A confirmation dialog: text, a confirm button (label kind of {@link DialogButtonLambda}) and "Zrušit". */
    static void dialog(Function0 onDismiss, Function0 onConfirm, byte label, String text, Composer composer) {
        // onDismiss serves twice: as the dialog's dismiss request and as the cancel button's
        // action. The three slots are remembered under fixed keys. Icon, shape and properties are
        // null and colours are 0L, so AlertDialog's defaults apply.
        DialogLayout.show(onDismiss,
                ComposableLambdas.rememberComposableLambda(-1734409881, new DialogButtonLambda(onConfirm, label), composer), null,
                ComposableLambdas.rememberComposableLambda(-1734409882, new DialogButtonLambda(onDismiss, (byte) 0), composer), null,
                ComposableLambdas.rememberComposableLambda(-1734409883, new SubtitleLambda(text, (byte) 0), composer), null,
                0L, 0L, 0L, 0L, null, composer, 1575990, 16308);
    }
}
