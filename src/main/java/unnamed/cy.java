package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under their obfuscated names: c collectionSizeOrDefault(10), f listOf(element). */
public final class cy {
    private cy() {
    }

    public static int c(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static List f(Object element) {
        return CollectionsKt.listOf(element);
    }
}
