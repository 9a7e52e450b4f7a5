package unnamed;

/** Iterator over one NodeItem's longs. */
public final class LongIteratorImpl extends e61 {
    public LongIteratorImpl(NodeItem item, byte kind) {
        super(item.iterator());
    }
}
