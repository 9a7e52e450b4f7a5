package unnamed;

import java.util.List;

/** Kotlin collection functions under their obfuscated names: c collectionSizeOrDefault(10), f listOf(element), g listOf(elements). */
public final class cy {
    private cy() {
    }

    public static int c(Iterable iterable) {
        return CollectionHelper.collectionSizeOrDefault(iterable);
    }

    public static List f(Object element) {
        return CollectionHelper.listOf(element);
    }

    public static List g(Object[] elements) {
        return CollectionHelper.listOfAll(elements);
    }
}
