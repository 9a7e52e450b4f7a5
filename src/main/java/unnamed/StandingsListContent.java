package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Adds sections in a fixed order: header, mapped list, selector, details, items, empty marker,
 * then one interval covering all placeables.
 */
public final class StandingsListContent implements Callback {
    public final Standings scope;
    public final List children;
    public final boolean isVertical;
    public final ArrayList items;
    public final List placeables;
    public final List measurables;
    public final Map keys;
    public final ValueState sizeState;
    public final ValueState stateB;
    public final ValueState stateC;
    public final ValueState stateD;
    public final List slots;
    public final long spacing;
    public final Integer column;
    public final Callback content;
    public final Callback header;
    public final Callback footer;

    public StandingsListContent(Standings scope, List list, boolean z, ArrayList arrayList, List list2, List list3, Map map, ValueState state, ValueState state2, ValueState state3, ValueState state4, List list4, long j, Integer num, Callback callback, Callback callback2, Callback callback3) {

        this.scope = scope;
        this.children = list;
        this.isVertical = z;
        this.items = arrayList;
        this.placeables = list2;
        this.measurables = list3;
        this.keys = map;
        this.sizeState = state;
        this.stateB = state2;
        this.stateC = state3;
        this.stateD = state4;
        this.slots = list4;
        this.spacing = j;
        this.column = num;
        this.content = callback;
        this.header = callback2;
        this.footer = callback3;
    }

    @Override
    public final Object invoke(Object obj) {
        Builder builder = (Builder) obj;
        builder.getClass();
        Standings scope = this.scope;

        SectionContent headerSection = new SectionContent(scope, (byte) 1);
        // The header section is always added, even when there are no results.
        Builder.addItem(builder, new ComposableLambda(-1253688632, true, headerSection));
        Collection results = scope.participants;
        boolean empty = results.isEmpty();
        ValueState sizeState = this.sizeState;
        // The mapped-list and details sections only appear when there are results.
        if (!empty) {
            MappedListContent mappedSection = new MappedListContent(this.measurables, this.keys, sizeState, (byte) 0);
            Builder.addItem(builder, new ComposableLambda(1010278477, true, mappedSection));
        }
        List children = this.children;
        // The selector is shown only when there is more than one child to choose from.
        if (children.size() > 1) {
            SelectorContent selectorSection = new SelectorContent(this.stateB, children, scope, (byte) 0);
            Builder.addItem(builder, new ComposableLambda(-1890749386, true, selectorSection));
        }
        if (!results.isEmpty()) {
            DetailsContent detailsSection = new DetailsContent(scope, this.stateC, this.stateD, this.slots, this.spacing, (byte) 0);
            Builder.addItem(builder, new ComposableLambda(1436256981, true, detailsSection));
        }
        if (!this.isVertical) {
            ArrayList items = this.items;
            // The extra items section appears only in the non-vertical layout, when there are
            // items and the filter is VSE or DNF.
            if (!items.isEmpty() && ((Category) sizeState.getValue() == Category.VSE || (Category) sizeState.getValue() == Category.DNF)) {
                SectionContent itemsSection = new SectionContent(items, (byte) 0);
                Builder.addItem(builder, new ComposableLambda(468296052, true, itemsSection));
            }
        }

        boolean finished = scope.ready;
        List placeables = this.placeables;
        // Marks a finished run whose results exist but leave nothing to place.
        if (finished && !results.isEmpty() && placeables.isEmpty()) {
            Builder.addItem(builder, StaticContents.emptyResults);
        }

        KeySelector keySelector = new KeySelector((byte) 0);
        // The interval covers every placeable, using the key and type lambdas for each position.
        int size = placeables.size();
        ItemKeyLambda itemKey = new ItemKeyLambda(keySelector, placeables, (byte) 0);
        ItemTypeLambda itemType = new ItemTypeLambda(placeables, (byte) 0);
        ItemContentLambda itemContent = new ItemContentLambda(placeables, scope, this.column, this.content, this.header, this.footer);
        ComposableLambda itemLambda = new ComposableLambda(802480018, true, itemContent);
        builder.intervals.add(size, new IntervalContent(itemKey, itemType, itemLambda, (byte) 15));
        return Unit.INSTANCE;

    }
}
