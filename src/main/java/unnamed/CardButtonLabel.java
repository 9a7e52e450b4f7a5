/*
 * Composable body that draws one of three button labels, chosen by kind, as a string resource in
 * the theme's labelMedium text style.
 */
package unnamed;

import cz.dalnotor.trasch.R;

/** A participant card's button label: 0 the track, 1 the map, 2 the call. */
public final class CardButtonLabel implements ComposableFunction {
    /**
     * Indexed by kind, so a kind outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] LABELS = {R.string.admin_track, R.string.admin_map, R.string.admin_call};

    public final ParticipantInfo participant;
    public final byte kind;

    public CardButtonLabel(ParticipantInfo participant, byte kind) {
        this.participant = participant;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2 the arguments are 0 and false, so shouldExecute may skip the body; with
        // changed = 0, 1 or 3 the second argument is true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextKt.Text(StringResources.get(LABELS[kind], composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(Theme.LOCAL_TYPOGRAPHY)).labelMedium, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
