/*
 * Holds every argument of one participantCard call so Compose can repeat that call when its
 * recompose scope is invalidated. invoke passes the stored values back unchanged, together with
 * the composer Compose supplies.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The restart lambda of {@link StandingsUtils#participantCard}: composes it again with the same arguments. */
public final class ParticipantCardRestarter implements ComposableFunction {
    public final ParticipantInfo participant;
    public final long now;
    public final boolean selected;
    public final Callback call;
    public final Callback showOnMap;
    public final Callback showTrack;
    public final int changed;

    public ParticipantCardRestarter(ParticipantInfo participant, long now, boolean selected, Callback call, Callback showOnMap,
            Callback showTrack, int changed) {
        this.participant = participant;
        this.now = now;
        this.selected = selected;
        this.call = call;
        this.showOnMap = showOnMap;
        this.showTrack = showTrack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the lowest changed bit, which Compose reads as a forced call, so
        // participantCard recomposes instead of skipping on unchanged inputs.
        StandingsUtils.participantCard(participant, now, selected, call, showOnMap, showTrack, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
