package unnamed;

import java.util.Iterator;

/** An iterator handing on to another (for IterableWrapper: its source iterable's). */
public class e61 implements Iterator {
    public final Iterator a;

    public e61(IterableWrapper wrapper) {
        this(((Iterable) wrapper.paint).iterator());
    }

    public e61(Iterator iterator) {
        this.a = iterator;
    }

    @Override
    public final boolean hasNext() {
        return a.hasNext();
    }

    @Override
    public final Object next() {
        return a.next();
    }
}
