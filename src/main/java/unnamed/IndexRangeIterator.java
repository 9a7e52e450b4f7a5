package unnamed;

import kotlin.collections.IntIterator;

/** Kotlin's range iterator, with its hasNext flag readable as a field. */
public final class IndexRangeIterator extends IntIterator {
    public boolean hasNext;
    private final IntIterator source;

    public IndexRangeIterator(IntIterator source) {
        this.source = source;
        this.hasNext = source.hasNext();
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.source.nextInt();
        this.hasNext = this.source.hasNext();
        return value;
    }
}
