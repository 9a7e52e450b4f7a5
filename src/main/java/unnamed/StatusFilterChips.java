/*
 * Renders the status filter as chips, one per Category, in two stages chosen by kind: kind 0
 * composes a chip row whose content is a remembered copy of this object with kind 1, which then
 * emits the chips. Clicking a chip writes its category into the shared filter state, and each chip
 * is passed as selected when it equals the current value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Map;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The status filter: a chip per category with its count among the matched participants (all of them for VSE);
 * the selected chip is the filter. 0: the chip row, 1: the chips.
 */
public final class StatusFilterChips implements ScopedComposable {
    /**
     * Indexed by Category ordinal, so the order must follow the enum's declaration order with one
     * entry per constant.
     */
    private static final int[] LABELS = {R.string.admin_filter_all, R.string.admin_filter_on_course,
            R.string.admin_filter_finished, R.string.admin_filter_dnf};

    public final List matched;
    public final Map counts;
    public final MutableState filter;
    public final byte kind;

    public StatusFilterChips(List matched, Map counts, MutableState filter, byte kind) {
        this.matched = matched;
        this.counts = counts;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public Object compose(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
        } else if (kind == 0) {
            Chips.row(ComposableLambdas.rememberComposableLambda(-601877346, new StatusFilterChips(matched, counts, filter, (byte) 1),
                    composer), composer);
        } else {
            for (Category category : Category.values()) {
                // VSE counts every matched participant; other categories take the map entry, and a
                // missing entry becomes 0 on the next line.
                Object count = category == Category.VSE ? matched.size() : counts.get(category);
                String label = StringResources.format(LABELS[category.ordinal()], new Object[]{count == null ? 0 : count}, composer);
                Chips.filterChip(filter.getValue() == category, (Function0) () -> {
                    filter.setValue(category);
                    return kotlin.Unit.INSTANCE;
                }, label, composer);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
