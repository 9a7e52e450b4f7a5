/*
 * Restart callback for a card composable: when recomposition reruns the card, it calls the card
 * function again with the stored item, dismiss callback, modifier and flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

/** Restarts a route marker card (kind 5) or a notice card (kind 6) with the arguments of its last run. */
public final class CardRestarter implements ComposableFunction {
    public final RouteMarker item;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public CardRestarter(RouteMarker item, Function0 onDismiss, Modifier modifier, int changed, byte kind) {
        this.item = item;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Passes changed | 1, setting the force bit, through Compose's updateChangedFlags, which
        // adjusts the stored bits for a restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Kind 5 reruns RouteMarkerCard; every other kind reruns NoticeCard.
        if (kind == 5) {
            MapOverlays.RouteMarkerCard(item, onDismiss, modifier, (Composer) composer, flags);
        } else {
            MapOverlays.NoticeCard(item, onDismiss, modifier, (Composer) composer, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
