/*
 * Composes the registration desk screen inside the scaffold's padding: the camera area, the
 * hand-typed code with its load button, the error line and, when a participant is loaded, its
 * details and actions. Every button hands a PrezentaceAction or MainContent.action on the shared
 * view model, so the screen itself only reads state. DeskState supplies the error, the entry and
 * the warning and issued flags that pick what is shown. participant draws the loaded entry and
 * chooses between the issue button and the issued confirmation.
 */
package unnamed;

import cz.dalnotor.trasch.PrezentaceActivity;
import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function3;

/**
 * The registration desk's body, given the scaffold's padding: the camera preview that scans codes
 * (or the way to allow the camera), the code typed by hand, the error, and the participant loaded
 * (code, number, name, route, price and payment, gift, note, when issued) with its warnings, the
 * number to issue and the next participant.
 */
public final class PrezentaceBody implements Function3<Object, Object, Object, Object> {
    public final PrezentaceActivity activity;
    public final FetchOwner viewModel;
    public final DeskState state;
    public final MutableValue cameraGranted;
    public final MutableValue typedCode;
    public final ManagedLauncher launcher;

    public PrezentaceBody(PrezentaceActivity activity, FetchOwner viewModel, DeskState state, MutableValue cameraGranted,
            MutableValue typedCode, ManagedLauncher launcher) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.state = state;
        this.cameraGranted = cameraGranted;
        this.typedCode = typedCode;
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller has not already marked the padding, it is compared here: 4 if it
        // changed, 2 if it is the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // Skipping is possible only when bits 0x13 equal 18, that is, padding unchanged (2) plus
        // 0x10. A changed padding gives 0x14 & 0x13 = 16 and forces a run.
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        MainBody.column(composer, MainBridgesKt.scrollBody(padding, composer), 12.0F);
        // Without a login there is no camera or scanner. Otherwise the camera permission picks
        // between the live preview and the prompt to allow it.
        if (viewModel.query == null) {
            composer.startReplaceGroup(-731500001);
            MainBody.text(StringResources.get(R.string.race_no_session, composer), 0L, null, composer);
        } else if ((Boolean) cameraGranted.getValue()) {
            composer.startReplaceGroup(-731500002);
            // The factory is remembered so AndroidView gets the same lambda on every recomposition
            // and builds the scanner preview once for its view. The update lambda does nothing.
            Object factory = composer.rememberedValue();
            if (factory == Markers.EMPTY) {
                factory = (Callback) context -> viewModel.scanner.preview(activity);
                composer.updateRememberedValue(factory);
            }
            Widgets.AndroidView((Callback) factory, Sizing.height(Sizing.FILL_MAX_WIDTH, 240.0F), (Callback) view -> kotlin.Unit.INSTANCE, composer, 0, 0);
        } else {
            composer.startReplaceGroup(-731500003);
            MainBody.text(StringResources.get(R.string.prez_camera_off, composer), 0L, null, composer);
            // Kind 2 hands the permission launcher to the action, which asks for the camera
            // permission.
            MainBody.button(new PrezentaceAction(viewModel, launcher, (byte) 2), R.string.prez_camera_allow, composer);
        }
        composer.end(false);
        // The field writes every edit back into typedCode, which the load button (kind 0) reads
        // when pressed.
        Controls.textField((String) typedCode.getValue(), new StateSetter(typedCode), StringResources.get(R.string.prez_code, composer),
                composer);
        MainBody.button(new PrezentaceAction(viewModel, typedCode, (byte) 0), R.string.prez_load, composer);
        if (state.error != null) {
            composer.startReplaceGroup(-731500004);
            // The error text offline has its own message. Any other error is formatted into the
            // generic error string.
            MainBody.text(state.error.equals("offline") ? StringResources.get(R.string.prez_offline, composer)
                    : StringResources.format(R.string.prez_error, new Object[]{state.error}, composer), Theme.palette(composer).error, null, composer);
        } else {
            composer.startReplaceGroup(-731500005);
        }
        composer.end(false);
        DeskParticipant entry = state.entry;
        if (entry != null) {
            composer.startReplaceGroup(-731500006);
            participant(entry, composer);
        } else {
            composer.startReplaceGroup(-731500007);
        }
        composer.end(false);
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }

    /** The participant loaded, its warnings, and issuing the number. */
    private void participant(DeskParticipant entry, Composer composer) {
        MainBody.text(entry.number + " \u2013 " + entry.name, 0L, Theme.typeScale(composer).titleLarge, composer);
        MainBody.text(StringResources.format(R.string.prez_code_line, new Object[]{entry.code}, composer), 0L, null, composer);
        MainBody.text(StringResources.format(R.string.race_course, new Object[]{entry.course}, composer), 0L, null, composer);
        // The payment line takes the price, the payment and a paid or unpaid word chosen by
        // paymentOk.
        MainBody.text(StringResources.format(R.string.prez_payment, new Object[]{entry.price, entry.payment,
                StringResources.get(entry.paymentOk ? R.string.prez_paid : R.string.prez_unpaid, composer)}, composer), 0L, null, composer);
        // The gift, note and issue time lines appear only when those values are non-null.
        if (entry.gift != null) {
            MainBody.text(StringResources.format(R.string.prez_gift, new Object[]{entry.gift}, composer), 0L, null, composer);
        }
        if (entry.note != null) {
            MainBody.text(StringResources.format(R.string.prez_note, new Object[]{entry.note}, composer), 0L, null, composer);
        }
        if (entry.issued != null) {
            MainBody.text(StringResources.format(R.string.prez_issued_at, new Object[]{entry.issued}, composer), 0L, null, composer);
        }
        long warning = Theme.palette(composer).error;
        // An unpaid entry gets a warning in the error color, independently of the issue warning
        // below.
        if (!entry.paymentOk) {
            composer.startReplaceGroup(-731500008);
            MainBody.text(StringResources.get(R.string.prez_warn_unpaid, composer), warning, Theme.typeScale(composer).titleMedium, composer);
        } else {
            composer.startReplaceGroup(-731500009);
        }
        composer.end(false);
        // Warned for an entry loaded with its issue date, or for issuing one that went out before (the issued event).
        if (state.warning && (entry.issued != null || FetchOwner.EVENT_ISSUED.equals(state.event))) {
            composer.startReplaceGroup(-731500010);
            MainBody.text(StringResources.get(R.string.prez_warn_issued, composer), warning, Theme.typeScale(composer).titleMedium, composer);
        } else {
            composer.startReplaceGroup(-731500011);
        }
        composer.end(false);
        // The confirmation replaces the button only for an issue with no warning and no error. For
        // example, issued with a warning still shows the issue button beside the warning.
        if (state.issued && !state.warning && state.error == null) {
            composer.startReplaceGroup(-731500012);
            MainBody.text(StringResources.format(R.string.prez_issued, new Object[]{entry.number}, composer), Theme.palette(composer).primary,
                    Theme.typeScale(composer).titleMedium, composer);
        } else {
            composer.startReplaceGroup(-731500013);
            MainBody.button(MainContent.action(viewModel, "issue", 15),
                    StringResources.format(R.string.prez_issue, new Object[]{entry.number}, composer), composer);
        }
        composer.end(false);
        // Kind 1 clears the typed code and the scanner's last code and dispatches next, so the
        // following participant starts from an empty field.
        MainBody.button(new PrezentaceAction(viewModel, typedCode, (byte) 1), R.string.prez_next, composer);
    }
}
