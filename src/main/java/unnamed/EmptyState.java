package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list under the project's name; reads hand on to emptyList(). */
public final class EmptyState extends AbstractList implements RandomAccess {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }

    @Override
    public Object get(int index) {
        return CollectionsKt.emptyList().get(index);
    }

    @Override
    public int size() {
        return CollectionsKt.emptyList().size();
    }
}
