package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOfNotNull. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List listOfNotNull(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
