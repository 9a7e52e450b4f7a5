/*
 * Composes one of two admin-list items, chosen by kind, with the current typography read once from
 * the theme. Kind 1 treats value as Standings and shows a single line. A load error wins over
 * refreshing, and refreshing wins over the participant count. Each of those three branches opens
 * one replace group with its own key, which the shared end call closes. Any other kind treats
 * value as a list of ParticipantInfo and shows a heading followed by one line per entry.
 */
package unnamed;

import java.util.List;

import cz.dalnotor.trasch.R;

/**
 * Single items of the admin list. 1: the header, the last load's error, the loading note or the participant
 * count. 0: the disqualified participants (those with a disqualification note) with their notes.
 */
public final class SectionContent implements ScopedComposable {
    public final Object value;
    public final byte kind;

    public SectionContent(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object compose(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The scope argument is unused; the skip test masks changed with 17, and 16 means the call
        // may be skipped.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        TypeScale typography = (TypeScale) composer.consume(Theme.LOCAL_TYPOGRAPHY);
        if (kind == 1) {
            Standings standings = (Standings) value;
            Exception error = standings.error;
            if (error != null) {
                composer.startReplaceGroup(-1626201562);
                // An HttpException shows its code in the main_error_http text; any other exception
                // shows the generic connection message.
                String text = error instanceof HttpException
                        ? StringResources.format(R.string.main_error_http, new Object[]{((HttpException) error).code}, composer)
                        : StringResources.get(R.string.main_error_connection, composer);
                // Only the error line takes the theme's error colour; the other lines keep the
                // default colour.
                TextKt.Text(text, null, ((AppColors) composer.consume(Theme.LOCAL_COLORS)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        typography.bodyMedium, composer, 0, 0, 131066);
            } else if (standings.refreshing) {
                composer.startReplaceGroup(-1626195083);
                TextKt.Text(StringResources.get(R.string.admin_loading, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, typography.bodyMedium, composer, 0, 0, 131070);
            } else {
                composer.startReplaceGroup(-1626190729);
                // The count is the size of the participant list, so an empty list shows 0.
                TextKt.Text(StringResources.format(R.string.admin_count, new Object[]{standings.participants.size()}, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.bodySmall, composer, 0, 0, 131070);
            }
            // Closes whichever of the three replace groups was opened above.
            composer.end(false);
        } else {
            TextKt.Text(StringResources.get(R.string.admin_disqualified, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, typography.titleMedium, composer, 0, 0, 131070);
            // An empty list shows only the heading.
            for (Object entry : (List) value) {
                ParticipantInfo participant = (ParticipantInfo) entry;
                // Each line reads number, space, name, colon, note; for example number 7, name "A"
                // and note "B" give "7 A: B".
                TextKt.Text(participant.number + " " + participant.name + ": " + participant.disc, null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, typography.bodySmall, composer, 0, 0, 131070);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
