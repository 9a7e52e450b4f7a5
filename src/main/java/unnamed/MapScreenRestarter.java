/*
 * Keeps every argument of one MapOverlays.MapScreen call so that Compose can run that call again
 * when state it read changes. invoke passes the stored arguments back unchanged, with the changed
 * flags updated and the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** Restarts MapOverlays.MapScreen with the arguments of its last run. */
public final class MapScreenRestarter implements ComposableFunction {
    public final Login query;
    public final Modifier modifier;
    public final MapFocus trackFilter;
    public final Integer selectedId;
    public final List trailSegments;
    public final Callback onStateChange;
    public final Callback onOpenTrack;
    public final boolean showAlerts;
    public final Boolean ownTrackShown;
    public final Function0 onToggleOwnTrack;
    public final boolean compact;
    /**
     * The changed and defaults masks are those of the first call.
     */
    public final int changed;
    public final int defaults;

    public MapScreenRestarter(Login query, Modifier modifier, MapFocus trackFilter, Integer selectedId, List trailSegments,
            Callback onStateChange, Callback onOpenTrack, boolean showAlerts, Boolean ownTrackShown, Function0 onToggleOwnTrack,
            boolean compact, int changed, int defaults) {
        this.query = query;
        this.modifier = modifier;
        this.trackFilter = trackFilter;
        this.selectedId = selectedId;
        this.trailSegments = trailSegments;
        this.onStateChange = onStateChange;
        this.onOpenTrack = onOpenTrack;
        this.showAlerts = showAlerts;
        this.ownTrackShown = ownTrackShown;
        this.onToggleOwnTrack = onToggleOwnTrack;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting the low bit of changed forces MapScreen to run its body instead of skipping it.
        // updateChangedFlags then adjusts the remaining flags for a restarted call.
        MapOverlays.MapScreen(query, modifier, trackFilter, selectedId, trailSegments, onStateChange, onOpenTrack, showAlerts,
                ownTrackShown, onToggleOwnTrack, compact, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return kotlin.Unit.INSTANCE;
    }
}
