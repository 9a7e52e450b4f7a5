/*
 * A text button that runs the given action on click. Its label is the string picked from LABELS by
 * kind, shown through a remembered TitleLambda of kind 1.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * A dialog's button running action; kind gives its label: 0 "Zrušit", 1 "Přihlásit", 2 "Odeslat",
 * 3 "Zastavit", 4 "Odhlásit", 5 "Vzdát", 6 "OK".
 */
public final class DialogButtonLambda implements ComposableFunction {
    /**
     * Indexed by kind, so only kinds 0 to 6 work; any other kind throws
     * ArrayIndexOutOfBoundsException when the button is composed.
     */
    private static final int[] LABELS = {R.string.main_dismiss, R.string.main_login_confirm, R.string.main_send,
            R.string.main_stop, R.string.main_logout, R.string.race_dnf_confirm, R.string.main_ok};

    public final Function0 action;
    public final byte kind;

    public DialogButtonLambda(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The label string is resolved during composition, before it is wrapped in the
            // remembered lambda.
            MaterialButtons.TextButton(action, null, false, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1207551210,
                            new TitleLambda(StringResources.get(LABELS[kind], composer), (byte) 1), composer),
                    composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
