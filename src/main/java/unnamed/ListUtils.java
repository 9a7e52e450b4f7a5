package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOfNotNull and list plus an element. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List listOfNotNull(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /** Kotlin's list + element (a new list). */
    public static List append(Object item, List list) {
        return CollectionsKt.plus(list, item);
    }
}
