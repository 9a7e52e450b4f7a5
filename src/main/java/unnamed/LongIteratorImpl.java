package unnamed;

/** Iterator over one NodeItem's longs. */
public final class LongIteratorImpl extends DelegatingIterator {
    public LongIteratorImpl(NodeItem item, byte kind) {
        super(item.iterator());
    }
}
