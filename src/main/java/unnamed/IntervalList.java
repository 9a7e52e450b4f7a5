package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** A lazy list's items: add(count, interval) is items(count, key, contentType, itemContent). */
public final class IntervalList {
    private final LazyListScope scope;

    IntervalList(LazyListScope scope) {
        this.scope = scope;
    }

    public void add(int count, IntervalContent interval) {
        scope.items(count, interval.key, interval.type, (Function4) interval.item.real);
    }
}
