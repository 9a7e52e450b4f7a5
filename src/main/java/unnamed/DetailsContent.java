/*
 * Builds the admin filter chips in two passes over the same fields. Kind 0 draws the chip row and
 * remembers a copy of itself with kind 1 as the row's content. Kind 1 draws the chips: the
 * recent-participant count chip toggles recentOnly, and each app chip writes its value into app,
 * or null when it is already selected.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The other filters: participants seen in the last 10 minutes (with their number at [now]), with the app, without
 * it, and per app version; choosing the selected one again clears it. 0: the chip row, 1: the chips.
 */
public final class DetailsContent implements ScopedComposable {
    public final Standings standings;
    public final MutableState recentOnly;
    public final MutableState app;
    public final List versions;
    public final long now;
    public final byte kind;

    public DetailsContent(Standings standings, MutableState recentOnly, MutableState app, List versions, long now, byte kind) {
        this.standings = standings;
        this.recentOnly = recentOnly;
        this.app = app;
        this.versions = versions;
        this.now = now;
        this.kind = kind;
    }

    @Override
    public Object compose(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Here shouldExecute gets bits 0 and 4 of changed, so the skip test masks with 17 rather
        // than 3.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
        } else if (kind == 0) {
            // The copy carries every field unchanged, so the chips read the same states and the
            // same now.
            Chips.row(ComposableLambdas.rememberComposableLambda(-1129352093,
                    new DetailsContent(standings, recentOnly, app, versions, now, (byte) 1), composer), composer);
        } else {
            // A participant counts when lastSeenAt is set and at most 600000 ms (ten minutes)
            // before now. For example, with now 1000000, lastSeenAt 400000 counts and 399999 does
            // not; a lastSeenAt after now gives a negative gap and also counts.
            int recent = 0;
            for (ParticipantInfo participant : standings.participants) {
                if (participant.lastSeenAt != null && now - participant.lastSeenAt <= 600000L) {
                    recent++;
                }
            }
            // The value is read once per composition, and the click writes its inverse, so each
            // click flips the filter.
            boolean recentSelected = (Boolean) recentOnly.getValue();
            Chips.filterChip(recentSelected, (Function0) () -> {
                recentOnly.setValue(!recentSelected);
                return kotlin.Unit.INSTANCE;
            }, StringResources.format(R.string.admin_recent, new Object[]{recent}, composer), composer);
            // "+" and "-" are the app values for any app and no app; version chips use the version
            // strings themselves.
            appChip("+", StringResources.get(R.string.admin_app_any, composer), composer);
            appChip("-", StringResources.get(R.string.admin_app_none, composer), composer);
            for (Object version : versions) {
                appChip((String) version, StringResources.format(R.string.admin_app_version, new Object[]{version}, composer),
                        composer);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    private void appChip(String value, String label, Composer composer) {
        // equals on the stored value, so when app is null no chip is selected.
        boolean selected = value.equals(app.getValue());
        Chips.filterChip(selected, (Function0) () -> {
            // Choosing the selected chip again stores null, which clears the filter.
            app.setValue(selected ? null : value);
            return kotlin.Unit.INSTANCE;
        }, label, composer);
    }
}
