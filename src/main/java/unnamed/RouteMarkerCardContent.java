/*
 * Lays out a card column for one RouteMarker: a title chosen by kind, its courses joined by
 * commas, a state line with the rounded percent, the finish time passed in, a note when the marker
 * is simulated, and a close button that calls onDismiss. composer.end(true) closes the group
 * opened by cardColumn, and the simulated note sits in its own replace group between them.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The card of a route's head (kind 0, čelo) or a pacer (kind 1, pacman): its courses, how far along
 * the route it is, its state and the time it reaches the finish; the button closes the card.
 */
public final class RouteMarkerCardContent implements ScopedComposable {
    public final RouteMarker item;
    /**
     * Already formatted by the caller; shown as the argument of the finish text.
     */
    public final String time;
    public final Function0 onDismiss;
    public final byte kind;

    public RouteMarkerCardContent(RouteMarker item, String time, Function0 onDismiss, byte kind) {
        this.item = item;
        this.time = time;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object compose(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        TypeScale type = Theme.typeScale(composer);
        Layouts.cardColumn(composer);
        // Kind 0 shows the route-head title; any other value shows the pacer title.
        Layouts.text(StringResources.get(kind == 0 ? R.string.map_legend_route_head : R.string.map_legend_pacer, composer),
                type.titleMedium, composer);
        // For courses [A, B], this gives "A, B".
        Layouts.text(JoinUtils.joinToString(item.courses, ", ", null, null, null, 62), type.bodyMedium, composer);
        // beforeStart wins over inFinish; when neither is set, the progress text is used.
        int state = item.beforeStart ? R.string.map_event_before_start : item.inFinish ? R.string.map_event_in_finish
                : R.string.map_event_progress;
        // The percent is rounded half up, then cast to int: 37.5 shows 38 and 37.4 shows 37.
        Layouts.text(StringResources.format(state, new Object[]{(int) Math.round(item.percent)}, composer), type.bodyMedium, composer);
        Layouts.text(StringResources.format(R.string.map_event_finish, new Object[]{time}, composer), type.smallText, composer);
        if (item.simulated) {
            // Each branch opens a group with its own key, and endReplaceGroup closes whichever was
            // opened.
            composer.startReplaceGroup(-1203391120);
            Layouts.text(StringResources.get(R.string.map_event_simulated, composer), type.smallText, composer);
        } else {
            composer.startReplaceGroup(-1203391121);
        }
        composer.endReplaceGroup();
        Controls.textButton(StringResources.get(R.string.map_close, composer), true, onDismiss, composer);
        // Closes the column opened by Layouts.cardColumn.
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }
}
