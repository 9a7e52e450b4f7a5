package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's listOfNotNull(elements): the array's non-null elements as a list. */
public final class ArrayCopier {
    private ArrayCopier() {
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
