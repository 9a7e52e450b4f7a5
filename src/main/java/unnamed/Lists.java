package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list functions under the code's name. */
public final class Lists {
    private Lists() {
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static List take(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    /** Kotlin's `a + b`, an ArrayList. */
    public static ArrayList concat(Collection first, Iterable second) {
        return (ArrayList) CollectionsKt.plus(first, second);
    }

    public static List appended(Object element, Collection items) {
        return CollectionsKt.plus(items, element);
    }
}
