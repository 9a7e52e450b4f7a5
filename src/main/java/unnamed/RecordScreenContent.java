package unnamed;

import cz.dalnotor.trasch.RecordActivity;

/**
 * Record screen content. Type 0 wraps type 1 in the app theme, and type 1 builds the screen body.
 */
public final class RecordScreenContent implements ComposableFunction {
    public final byte type;

    public final RecordActivity activity;
    public final QueryParams state;

    public RecordScreenContent(RecordActivity activity, QueryParams state, byte type) {
        this.type = type;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte type = this.type;
        UnitValue a = UnitValue.INSTANCE;
        switch (type) {
            case 0: {
                final Composer composer = (Composer) o;
                int changed = (Integer) o2;
                int stable = RecordActivity.stable;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    AppTheme.themed(false, ChallengeComposablesKt.rememberEffect(1671447469,
                            new RecordScreenContent(this.activity, this.state, (byte) 1), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
            default: {
                final Composer composer2 = (Composer) o;
                int changed = (Integer) o2;
                int stable = RecordActivity.stable;
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Both boolean flags are remembered once, start false and persist across
                    // recompositions. dialogVisible drives the alert, and h is handed to the
                    // launcher callback and the body.
                    MutableValue uiState = StateFactory.collectAsState(RecordHelpers.metrics, composer2);
                    Object o3 = composer2.rememberedValue();
                    Object a3 = Markers.EMPTY;
                    if (o3 == a3) {
                        o3 = ValueFactory.mutableOf(Boolean.FALSE);
                        composer2.updateRememberedValue(o3);
                    }
                    final MutableValue dialogVisible = (MutableValue) o3;
                    Object o4 = composer2.rememberedValue();
                    if (o4 == a3) {
                        o4 = ValueFactory.mutableOf(Boolean.FALSE);
                        composer2.updateRememberedValue(o4);
                    }
                    MutableValue h = (MutableValue) o4;
                    ResultContract contract = new ResultContract((byte) 0);
                    RecordActivity activity = this.activity;
                    boolean activityChanged = composer2.changedInstance(activity);
                    Object o5 = composer2.rememberedValue();
                    // The launcher callback is rebuilt only when the activity instance changes.
                    if (activityChanged || o5 == a3) {
                        o5 = new Thunk(activity, h, (byte) 17);
                        composer2.updateRememberedValue(o5);
                    }
                    final ManagedLauncher p2 = ActivityResultUtils.rememberLauncherForActivityResult(contract, (Callback) o5, composer2, 0);
                    // Value 2 is clear in the defaults mask 509, so the topBar passed here is kept
                    // rather than replaced by TitleDefaults.topBar.
                    UiHelpersKt.MeasuredTitle(null,
                            ChallengeComposablesKt.rememberEffect(-1059970199, new TitleState(activity, (byte) 0), composer2),
                            null, null, null, 0, 0L, 0L, null,
                            ChallengeComposablesKt.rememberEffect(227957502,
                                    new RecordScreenBodyState(this.state, uiState, activity, p2, h, dialogVisible), composer2),
                            composer2, 805306416, 509);
                    // The two branches open groups with different keys, so hiding the dialog drops
                    // its remembered state. The endGroup below closes whichever group was opened.
                    if ((Boolean) dialogVisible.getValue()) {
                        composer2.startReplaceGroup(-1753418867);
                        Object o6 = composer2.rememberedValue();
                        if (o6 == a3) {
                            // Remembered without a key because dialogVisible itself is remembered
                            // once and never replaced.
                            o6 = new VisibilityHandler(dialogVisible, (byte) 1);
                            composer2.updateRememberedValue(o6);
                        }
                        DialogLayout.show((Producer) o6,
                                ChallengeComposablesKt.rememberEffect(752944250,
                                        new DialogDismissState(activity, dialogVisible, (byte) 13), composer2),
                                null,
                                ChallengeComposablesKt.rememberEffect(751109884,
                                        new DismissState(dialogVisible, (byte) 3), composer2),
                                null, ValueFactory.dialogTitle, null, 0L, 0L, 0L, 0L, null, composer2, 1575990, 16308);
                    } else {
                        composer2.startReplaceGroup(-1762132843);
                    }
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return a;
            }
        }
    }
}
