package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under the project's name. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
