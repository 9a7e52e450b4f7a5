package unnamed;

/** An item whose longs NestedLongIterator yields. */
public interface NodeItem extends Iterable {
}
