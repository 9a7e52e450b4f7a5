/*
 * Abstract read-only list whose membership queries go through indexOf and whose iteration goes
 * through listIterator(int), while every change returns a list from an abstract operation or from
 * a builder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public abstract class ImmutableList extends ListBase {
    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // An empty argument yields true without iterating; otherwise the scan stops at the first
        // element that contains rejects.
        boolean all;
        if ((elements instanceof Collection) && elements.isEmpty()) {
            all = true;
        } else {
            Iterator it = elements.iterator();
            while (true) {
                if (!it.hasNext()) {
                    all = true;
                    break;
                } else if (!contains(it.next())) {
                    all = false;
                    break;
                }
            }
        }

        return all;
    }

    /**
     * Adds the elements in iteration order to a fresh builder from builder() and returns what that
     * builder builds.
     */
    public ImmutableList withAll(Collection elements) {
        ListBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    public abstract ImmutableList filter(Function1 predicate);
    public abstract ImmutableList insert(int index, Object element);
    public abstract ImmutableList append(Object element);
    public abstract ImmutableList removeAt(int index);
    public abstract ImmutableList replaceAt(int index, Object element);
    public abstract ListBuilder builder();

    public ImmutableList() {
        super(0);
    }
}
