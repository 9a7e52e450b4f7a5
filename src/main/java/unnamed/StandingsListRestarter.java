/*
 * Captures the arguments of one standingsList call so the composition can run it again; invoke
 * repeats the call with the composer it is given and recomputed change flags.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** The restart lambda of {@link StandingsUtils#standingsList}: composes it again with the same arguments. */
public final class StandingsListRestarter implements ComposableFunction {
    public final Standings standings;
    public final PaddingValues padding;
    public final Integer selected;
    public final Callback call;
    public final Callback showOnMap;
    public final Callback showTrack;
    public final int changed;

    public StandingsListRestarter(Standings standings, PaddingValues padding, Integer selected, Callback call, Callback showOnMap,
            Callback showTrack, int changed) {
        this.standings = standings;
        this.padding = padding;
        this.selected = selected;
        this.call = call;
        this.showOnMap = showOnMap;
        this.showTrack = showTrack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing 1 sets the lowest change bit, which composables here test with
        // shouldExecute(changed & 1, ...); the second invoke argument is not used.
        StandingsUtils.standingsList(standings, padding, selected, call, showOnMap, showTrack, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
