/*
 * Holds the five arguments of one MapOverlays.PlaceCard call so the composer can rerun that call
 * later with the same place, time, dismiss callback, modifier and flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

/** Restarts MapOverlays.PlaceCard with the arguments of its last run. */
public final class PlaceCardRestarter implements ComposableFunction {
    public final Checkpoint place;
    public final long now;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changed;

    public PlaceCardRestarter(Checkpoint place, long now, Function0 onDismiss, Modifier modifier, int changed) {
        this.place = place;
        this.now = now;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 1 of the stored flags makes the rerun execute rather than skip, and
        // updateChangedFlags adjusts the remaining flags before they are passed on.
        MapOverlays.PlaceCard(place, now, onDismiss, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
