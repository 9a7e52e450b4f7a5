/*
 * Builds the record screen as two nested composables. Type 0 wraps a type 1 instance in the app
 * theme, and type 1 composes the scaffold, a permission launcher and a confirmation dialog. Type 1
 * remembers two Boolean flags and passes them, with the collected metrics state and the launcher,
 * into the top bar, body and dialog lambdas, so all of them share that state.
 */
package unnamed;

import cz.dalnotor.trasch.RecordActivity;

import kotlin.jvm.functions.Function0;

public final class RecordScreenContent implements ComposableFunction {
    /**
     * Zero selects the themed wrapper, and every other value selects the screen itself.
     */
    public final byte type;

    public final RecordActivity activity;
    public final Login state;

    public RecordScreenContent(RecordActivity activity, Login state, byte type) {
        this.type = type;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (type) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stable = RecordActivity.stable;
                // Both branches use the same skip test: the body runs unless shouldExecute
                // refuses, and false is passed when changed & 3 equals 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The themed content is a type 1 instance that carries the same activity and
                    // state, registered with rememberComposableLambda under key 1671447469.
                    AppTheme.themed(false, ComposableLambdas.rememberComposableLambda(1671447469,
                            new RecordScreenContent(this.activity, this.state, (byte) 1), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stable = RecordActivity.stable;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Both boolean flags are remembered once, start false and persist across
                    // recompositions. dialogVisible drives the alert, and denied is handed to the
                    // launcher callback and the body.
                    MutableValue uiState = StateFactory.collectAsState(RecordHelpers.metrics, composer);
                    Object dialogSlot = composer.rememberedValue();
                    Object empty = Markers.EMPTY;
                    if (dialogSlot == empty) {
                        dialogSlot = ValueFactory.mutableOf(Boolean.FALSE);
                        composer.updateRememberedValue(dialogSlot);
                    }
                    final MutableValue dialogVisible = (MutableValue) dialogSlot;
                    Object deniedSlot = composer.rememberedValue();
                    if (deniedSlot == empty) {
                        deniedSlot = ValueFactory.mutableOf(Boolean.FALSE);
                        composer.updateRememberedValue(deniedSlot);
                    }
                    MutableValue denied = (MutableValue) deniedSlot;
                    // The ResultContract is built anew on each pass, and only the callback given
                    // to the launcher is remembered.
                    ResultContract contract = new ResultContract((byte) 0);
                    boolean activityChanged = composer.changedInstance(activity);
                    Object permissionCallback = composer.rememberedValue();
                    // The permission callback, a Thunk over the activity and the denied flag, is
                    // rebuilt whenever the activity instance changes.
                    if (activityChanged || permissionCallback == empty) {
                        permissionCallback = new Thunk(activity, denied, (byte) 17);
                        composer.updateRememberedValue(permissionCallback);
                    }
                    final ManagedLauncher launcher = ActivityResultUtils.rememberLauncherForActivityResult(contract, (Callback) permissionCallback, composer, 0);
                    // Value 2 is clear in the defaults mask 509, so the topBar passed here is kept
                    // rather than replaced by EmptySlots.topBar.
                    UiHelpersKt.Scaffold(null,
                            ComposableLambdas.rememberComposableLambda(-1059970199, new RecordTopBar(activity, (byte) 0), composer),
                            null, null, null, 0, 0L, 0L, null,
                            ComposableLambdas.rememberComposableLambda(227957502,
                                    new RecordBody(this.state, uiState, activity, launcher, denied, dialogVisible), composer),
                            composer, 805306416, 509);
                    // The shown and hidden states use different replace-group keys so their slots
                    // do not mix. The end(false) after the branch closes whichever group was
                    // opened.
                    if ((Boolean) dialogVisible.getValue()) {
                        composer.startReplaceGroup(-1753418867);
                        Object onDismiss = composer.rememberedValue();
                        // The dismiss handler, type 1 of VisibilityHandler over dialogVisible, is
                        // remembered once. The confirm and dismiss buttons get the same flag, and
                        // the confirm button also gets the activity.
                        if (onDismiss == empty) {
                            onDismiss = new VisibilityHandler(dialogVisible, (byte) 1);
                            composer.updateRememberedValue(onDismiss);
                        }
                        DialogLayout.show((Function0) onDismiss,
                                ComposableLambdas.rememberComposableLambda(752944250,
                                        new DeleteConfirmButton(activity, dialogVisible, (byte) 13), composer),
                                null,
                                ComposableLambdas.rememberComposableLambda(751109884,
                                        new DismissButton(dialogVisible, (byte) 3), composer),
                                null, ValueFactory.dialogTitle, null, 0L, 0L, 0L, 0L, null, composer, 1575990, 16308);
                    } else {
                        composer.startReplaceGroup(-1762132843);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
