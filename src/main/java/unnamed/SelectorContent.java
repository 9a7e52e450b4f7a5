/*
 * Draws the route filter as chips. Kind 0 builds the chip row, whose content is a remembered kind
 * 1 copy of this class. Kind 1 draws an "all routes" chip, selected while route is null, followed
 * by one chip per route labelled with the count of participants whose course equals that route.
 * Clicking a route chip selects that route, or clears the filter if it is already selected.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The route filter, shown when there are several routes: "all routes" and a chip per route with its number of
 * participants; choosing the selected route again clears the filter. 0: the chip row, 1: the chips.
 */
public final class SelectorContent implements ScopedComposable {
    public final MutableState route;
    public final List routes;
    public final Standings standings;
    public final byte kind;

    public SelectorContent(MutableState route, List routes, Standings standings, byte kind) {
        this.route = route;
        this.routes = routes;
        this.standings = standings;
        this.kind = kind;
    }

    @Override
    public Object compose(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
        } else if (kind == 0) {
            // The key 1374830254 keeps the remembered chip lambda stable across recompositions.
            Chips.row(ComposableLambdas.rememberComposableLambda(1374830254, new SelectorContent(route, routes, standings, (byte) 1),
                    composer), composer);
        } else {
            Chips.filterChip(route.getValue() == null, (Function0) () -> {
                route.setValue(null);
                return kotlin.Unit.INSTANCE;
            }, StringResources.get(R.string.admin_all_routes, composer), composer);
            // Route entries must be non-null, because equals is called on them both here and in
            // the click handler.
            for (Object option : routes) {
                // Counting scans every participant once per route, so the work grows with routes
                // times participants.
                int count = 0;
                for (ParticipantInfo participant : standings.participants) {
                    if (participant.course.equals(option)) {
                        count++;
                    }
                }
                Chips.filterChip(option.equals(route.getValue()), (Function0) () -> {
                    // For example, with route set to "A", clicking A sets it to null and clicking
                    // B sets it to B.
                    route.setValue(option.equals(route.getValue()) ? null : option);
                    return kotlin.Unit.INSTANCE;
                }, StringResources.format(R.string.admin_route_count, new Object[]{option, count}, composer), composer);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
