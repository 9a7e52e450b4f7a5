package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;

/** A lazy list's content scope (LazyListScope) as the list content fills it: single items and one interval of items. */
public final class Builder {
    public final LazyListScope real;
    public final IntervalList intervals;

    public Builder(LazyListScope real) {
        this.real = real;
        this.intervals = new IntervalList(real);
    }

    /** item { content }. */
    public static void addItem(Builder builder, ComposableLambda content) {
        builder.real.item(null, null, (Function3) content.real);
    }
}
