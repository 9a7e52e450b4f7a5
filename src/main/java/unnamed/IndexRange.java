package unnamed;

import java.util.Iterator;

import kotlin.ranges.IntRange;

/** Kotlin's IntRange under the project's name. */
public final class IndexRange implements Iterable<Integer> {
    public final IntRange range;

    public IndexRange(IntRange range) {
        this.range = range;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexRangeIterator(this.range.iterator());
    }
}
