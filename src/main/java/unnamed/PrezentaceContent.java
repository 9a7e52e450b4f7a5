/*
 * Builds the registration desk screen in Compose. The outer kind only applies the theme and
 * re-enters this class as the inner kind. The inner kind collects the view model's state flow,
 * keeps four remembered objects across recompositions and hands them to the body. The camera flag
 * is shared: the launcher's result callback writes it, the one-off effect reads it, and the body
 * gets both. A second effect is keyed on the current desk state, so it restarts each time that
 * state changes.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.content.ContextCompat;

import cz.dalnotor.trasch.PrezentaceActivity;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The registration desk. Kind 0 wraps kind 1 in the app theme; kind 1 reads the desk's state, asks
 * for the camera when it is not granted (RouteLoader 1), sounds the state's error, warning or success
 * (RouteLoader 2), and shows the scaffold (top bar with back, {@link PrezentaceBody}).
 */
public final class PrezentaceContent implements ComposableFunction {
    public final PrezentaceActivity activity;
    public final byte kind;

    public PrezentaceContent(PrezentaceActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips the whole body when the composer reports nothing to redo, leaving the previous
        // output in place.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 0) {
            AppTheme.themed(false, ComposableLambdas.rememberComposableLambda(1301692742, new PrezentaceContent(activity, (byte) 1), composer),
                    composer, 48);
            return kotlin.Unit.INSTANCE;
        }
        FetchOwner viewModel = (FetchOwner) activity.viewModel.getValue();
        MutableValue state = new MutableValue<>(SnapshotStateKt.collectAsState(viewModel.stateFlow, EmptyCoroutineContext.INSTANCE,
                composer, 0, 0));
        Object empty = Markers.EMPTY;
        // The four remembered slots are read in a fixed order, so adding or moving one shifts
        // which stored object each read returns. A slot still holding the empty marker is filled
        // once and kept afterwards.
        Object cameraSlot = composer.rememberedValue();
        if (cameraSlot == empty) {
            // The flag starts from the real permission check, so a camera that is already granted
            // reads as true from the first composition.
            cameraSlot = ValueFactory.mutableOf(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED);
            composer.updateRememberedValue(cameraSlot);
        }
        MutableValue cameraGranted = (MutableValue) cameraSlot;
        Object typedCodeSlot = composer.rememberedValue();
        if (typedCodeSlot == empty) {
            typedCodeSlot = ValueFactory.mutableOf("");
            composer.updateRememberedValue(typedCodeSlot);
        }
        MutableValue typedCode = (MutableValue) typedCodeSlot;
        Object playerSlot = composer.rememberedValue();
        if (playerSlot == empty) {
            playerSlot = new AlertPlayer(activity);
            composer.updateRememberedValue(playerSlot);
        }
        AlertPlayer player = (AlertPlayer) playerSlot;
        Object cameraSetter = composer.rememberedValue();
        if (cameraSetter == empty) {
            cameraSetter = new StateSetter(cameraGranted);
            composer.updateRememberedValue(cameraSetter);
        }
        // This launcher's results go to the remembered setter built over cameraGranted, so the
        // flag follows the user's answer.
        ManagedLauncher launcher = ActivityResultUtils.rememberLauncherForActivityResult(new ResultContract((byte) 1),
                (Callback) cameraSetter, composer, 0);
        EffectsKt.LaunchedEffect(kotlin.Unit.INSTANCE, new RouteLoader(launcher, cameraGranted, null, (byte) 1), composer, 0);
        DeskState current = (DeskState) state.getValue();
        // Keyed on the state object, this effect restarts whenever the collected state differs
        // from the last one. Each new state is therefore sounded through the same remembered
        // player.
        EffectsKt.LaunchedEffect(current, new RouteLoader(current, player, null, (byte) 2), composer, 0);
        UiHelpersKt.Scaffold(null,
                ComposableLambdas.rememberComposableLambda(1301692743,
                        new TopBarContent(MainContent.action(activity, "finish", 14), (byte) 5), composer),
                null, null, null, 0, 0L, 0L, null,
                ComposableLambdas.rememberComposableLambda(1301692744,
                        new PrezentaceBody(activity, viewModel, current, cameraGranted, typedCode, launcher), composer),
                composer, 805306416, 509);
        return kotlin.Unit.INSTANCE;
    }
}
