/*
 * Draws the presentation-code card. Three remembered states hold the current code, a failure flag
 * and an issued flag, and a LaunchedEffect keyed on the login token fills them by polling. The
 * body then shows the issued message, or the code with its QR image, or nothing, followed by the
 * failure line. When polling reports the number as issued, the callback reloads the view model's
 * session.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;

import cz.dalnotor.trasch.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The runner's presentation code with its QR code, for the registration desk: requested and renewed
 * before it expires while the number is not issued (SettingsObserverCoroutine.pollPresentationCode); once
 * issued, the session is reloaded.
 */
public final class PresentationCard implements Function3<Object, Object, Object, Object> {
    public final LinkSessionViewModel viewModel;
    public final Login query;

    public PresentationCard(LinkSessionViewModel viewModel, Login query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when bits 0x11 equal 16, and only then may the
        // composer skip. For example, changed = 16 gives 16, while changed = 17 gives 17 and
        // forces a run.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // Each rememberedValue call reads the next slot, so these three blocks must stay in this
        // order. EMPTY marks the first composition, when each state is created and stored.
        Object empty = Markers.EMPTY;
        Object codeSlot = composer.rememberedValue();
        if (codeSlot == empty) {
            codeSlot = ValueFactory.mutableOf(null);
            composer.updateRememberedValue(codeSlot);
        }
        MutableValue code = (MutableValue) codeSlot;
        Object failedSlot = composer.rememberedValue();
        if (failedSlot == empty) {
            failedSlot = ValueFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(failedSlot);
        }
        MutableValue failed = (MutableValue) failedSlot;
        Object issuedSlot = composer.rememberedValue();
        if (issuedSlot == empty) {
            issuedSlot = ValueFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(issuedSlot);
        }
        MutableValue issued = (MutableValue) issuedSlot;
        // Keyed on the token: a new token cancels the polling and starts it again with the new
        // login.
        EffectsKt.LaunchedEffect(query.token, (Function2) (coroutineScope, continuation) ->
                SettingsObserverCoroutineKt.pollPresentationCode(new RaceApi(query.server), query, () -> {
                    viewModel.refresh();
                    return kotlin.Unit.INSTANCE;
                }, code, failed, issued, (Continuation) continuation), composer, 0);
        MainBody.column(composer, Paddings.padding(ModifierCompanion.INSTANCE, 16.0F), 8.0F);
        MainBody.text(StringResources.get(R.string.main_presentation_title, composer), 0L, Theme.typeScale(composer).titleMedium, composer);
        PresentationCode current = (PresentationCode) code.getValue();
        // Issued takes precedence over the code. The code is shown only when both the result and
        // its code text are non-null, and the QR only when one is present.
        if ((Boolean) issued.getValue()) {
            composer.startReplaceGroup(-879312001);
            MainBody.text(StringResources.get(R.string.main_presentation_issued, composer), 0L, null, composer);
        } else if (current != null && current.code != null) {
            composer.startReplaceGroup(-879312002);
            MainBody.text(StringResources.get(R.string.main_presentation_hint, composer), 0L, Theme.typeScale(composer).bodyMedium, composer);
            MainBody.text(current.code, 0L, Theme.typeScale(composer).titleLarge, composer);
            if (current.qr != null) {
                composer.startReplaceGroup(-879312006);
                QrImage.show(current.qr, current.code, composer);
            } else {
                composer.startReplaceGroup(-879312007);
            }
            composer.end(false);
        } else {
            composer.startReplaceGroup(-879312003);
        }
        composer.end(false);
        // The failure line is drawn independently of the branch above, so an error can appear
        // beside a code that is still shown.
        if ((Boolean) failed.getValue()) {
            composer.startReplaceGroup(-879312004);
            MainBody.text(StringResources.get(R.string.main_presentation_failed, composer), Theme.palette(composer).error, null, composer);
        } else {
            composer.startReplaceGroup(-879312005);
        }
        composer.end(false);
        // Every replace group is already closed, so this end pairs with the column begun above.
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }
}
