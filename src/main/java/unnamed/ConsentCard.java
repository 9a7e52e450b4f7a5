/*
 * Renders the consent card as a column. It shows a title, then a question or a "none" text
 * depending on whether consent is null, then the choice buttons. The organisers button always
 * appears. The public button appears only when gpsConsentPublic is set, and decline appears only
 * while no consent is recorded.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function3;

/**
 * The GPS consent card (souhlas_gps): share with the organisers (1), publicly (2, where the race
 * allows it) or not at all (0); the buttons wait while a choice is being sent.
 */
public final class ConsentCard implements Function3<Object, Object, Object, Object> {
    public final LinkSessionViewModel viewModel;
    public final SessionStatus session;
    public final boolean submitting;

    public ConsentCard(LinkSessionViewModel viewModel, SessionStatus session, boolean submitting) {
        this.viewModel = viewModel;
        this.session = session;
        this.submitting = submitting;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The flags argument is bit 0 of changed. Parameters count as changed unless bits 0x11
        // equal exactly 16; for changed = 16 that is false, so a skipping composer ends the group
        // at once.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        MainBody.column(composer, Paddings.padding(ModifierCompanion.INSTANCE, 16.0F), 8.0F);
        MainBody.text(StringResources.get(R.string.main_consent_title, composer), 0L, Theme.typeScale(composer).titleMedium, composer);
        MainBody.text(StringResources.get(session.gpsConsent == null ? R.string.main_consent_question : R.string.main_consent_none,
                composer), 0L, Theme.typeScale(composer).bodyMedium, composer);
        choice(1, R.string.main_consent_organisers, composer);
        if (session.gpsConsentPublic) {
            // Each arm of a condition opens a replace group under its own key, so the slot table
            // can tell the two layouts apart when the condition flips.
            composer.startReplaceGroup(-879311001);
            choice(2, R.string.main_consent_public, composer);
        } else {
            composer.startReplaceGroup(-879311002);
        }
        // Both arms opened exactly one replace group, so a single end closes whichever one ran.
        composer.end(false);
        if (session.gpsConsent == null) {
            composer.startReplaceGroup(-879311003);
            choice(0, R.string.main_consent_decline, composer);
        } else {
            composer.startReplaceGroup(-879311004);
        }
        composer.end(false);
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * MainAction carries the consent value to send. The buttons are disabled while submitting, and
     * each label lambda is remembered under its string resource id as the key.
     */
    private void choice(int value, int label, Composer composer) {
        MaterialButtons.Button(new MainAction(viewModel, value, (byte) 6), Sizing.FILL_MAX_WIDTH, !submitting, null, null, null, null, null,
                ComposableLambdas.rememberComposableLambda(label, new ScopedResourceText(label), composer), composer, 805306416, 504);
    }
}
