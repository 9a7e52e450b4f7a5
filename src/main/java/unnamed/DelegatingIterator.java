/*
 * Forwards hasNext and next to one fixed iterator. The IterableSequence constructor takes that
 * iterator from the wrapper's source, which must be an Iterable or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.Iterator;

/** An iterator handing on to another (for IterableSequence: its source iterable's). */
public class DelegatingIterator implements Iterator {
    public final Iterator delegate;

    public DelegatingIterator(IterableSequence wrapper) {
        this(((Iterable) wrapper.source).iterator());
    }

    public DelegatingIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return delegate.next();
    }
}
