package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Adds sections in a fixed order: header, category filter, route selector, other filters,
 * disqualified, empty marker, then one interval covering all shown participants.
 */
public final class StandingsListContent implements Callback {
    public final Standings standings;
    public final List divisionOptions;
    public final boolean searching;
    public final ArrayList disqualified;
    public final List shown;
    public final List matched;
    public final Map categoryCounts;
    public final MutableState categoryFilter;
    public final MutableState divisionFilter;
    public final MutableState recentOnly;
    public final MutableState appFilter;
    public final List appOptions;
    public final long now;
    public final Integer selected;
    public final Callback call;
    public final Callback showOnMap;
    public final Callback showTrack;

    public StandingsListContent(Standings standings, List divisionOptions, boolean searching, ArrayList disqualified, List shown, List matched, Map categoryCounts, MutableState categoryFilter, MutableState divisionFilter, MutableState recentOnly, MutableState appFilter, List appOptions, long now, Integer selected, Callback call, Callback showOnMap, Callback showTrack) {

        this.standings = standings;
        this.divisionOptions = divisionOptions;
        this.searching = searching;
        this.disqualified = disqualified;
        this.shown = shown;
        this.matched = matched;
        this.categoryCounts = categoryCounts;
        this.categoryFilter = categoryFilter;
        this.divisionFilter = divisionFilter;
        this.recentOnly = recentOnly;
        this.appFilter = appFilter;
        this.appOptions = appOptions;
        this.now = now;
        this.selected = selected;
        this.call = call;
        this.showOnMap = showOnMap;
        this.showTrack = showTrack;
    }

    @Override
    public final Object invoke(Object builderArg) {
        Builder builder = (Builder) builderArg;
        builder.getClass();

        SectionContent headerSection = new SectionContent(standings, (byte) 1);
        // The header section is always added, even when there are no participants.
        Builder.addItem(builder, new ComposableLambda(-1253688632, true, headerSection));
        Collection participants = standings.participants;
        boolean empty = participants.isEmpty();
        // The category filter and other filters only appear when there are participants.
        if (!empty) {
            StatusFilterChips mappedSection = new StatusFilterChips(this.matched, this.categoryCounts, categoryFilter, (byte) 0);
            Builder.addItem(builder, new ComposableLambda(1010278477, true, mappedSection));
        }
        // The route selector is shown only when there is more than one route to choose from.
        if (divisionOptions.size() > 1) {
            SelectorContent selectorSection = new SelectorContent(this.divisionFilter, divisionOptions, standings, (byte) 0);
            Builder.addItem(builder, new ComposableLambda(-1890749386, true, selectorSection));
        }
        if (!participants.isEmpty()) {
            DetailsContent detailsSection = new DetailsContent(standings, this.recentOnly, this.appFilter, this.appOptions, this.now, (byte) 0);
            Builder.addItem(builder, new ComposableLambda(1436256981, true, detailsSection));
        }
        if (!this.searching) {
            // The disqualified section appears only while not searching, when there are
            // disqualified participants and the filter is VSE or DNF.
            if (!disqualified.isEmpty() && ((Category) categoryFilter.getValue() == Category.VSE || (Category) categoryFilter.getValue() == Category.DNF)) {
                SectionContent disqualifiedSection = new SectionContent(disqualified, (byte) 0);
                Builder.addItem(builder, new ComposableLambda(468296052, true, disqualifiedSection));
            }
        }

        boolean finished = standings.ready;
        // Marks a finished run whose participants exist but leave nothing to place.
        if (finished && !participants.isEmpty() && shown.isEmpty()) {
            Builder.addItem(builder, StaticContents.emptyResults);
        }

        KeySelector keySelector = new KeySelector((byte) 0);
        // The interval covers every shown participant, using the key and type lambdas for each position.
        int shownCount = shown.size();
        ItemKeyLambda itemKey = new ItemKeyLambda(keySelector, shown, (byte) 0);
        ItemTypeLambda itemType = new ItemTypeLambda(shown, (byte) 0);
        ItemContentLambda itemContent = new ItemContentLambda(shown, standings, this.selected, this.call, this.showOnMap, this.showTrack);
        ComposableLambda itemLambda = new ComposableLambda(802480018, true, itemContent);
        builder.intervals.add(shownCount, new IntervalContent(itemKey, itemType, itemLambda, (byte) 15));
        return Unit.INSTANCE;

    }
}
