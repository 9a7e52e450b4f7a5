/*
 * Draws one row of the participant list: it takes the participant at the position the lazy list
 * passes, then renders that participant's card with the standings time, unless the composer lets
 * the row be skipped.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function4;

/** The content of the list item at an index: that participant's card, marked when it is the selected one. */
public final class ItemContentLambda implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final Standings standings;
    public final Integer selected;
    public final Callback call;
    public final Callback showOnMap;
    public final Callback showTrack;

    public ItemContentLambda(List items, Standings standings, Integer selected, Callback call, Callback showOnMap,
            Callback showTrack) {
        this.items = items;
        this.standings = standings;
        this.selected = selected;
        this.call = call;
        this.showOnMap = showOnMap;
        this.showTrack = showTrack;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        int position = (Integer) index;
        int dirty = changed;
        // When neither bit of 48 is set, the caller left the index's change state unknown, so it
        // is checked here: 32 marks the index changed, 16 marks it unchanged.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // For example, dirty 144 with bit 0 clear (an index reported unchanged) gives a false
        // second argument, while dirty 32 gives true.
        if (composer.shouldExecute(dirty & 1, (dirty & 145) != 144)) {
            ParticipantInfo participant = (ParticipantInfo) items.get(position);
            StandingsUtils.participantCard(participant, standings.time,
                    selected != null && participant.number == selected, call, showOnMap, showTrack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
