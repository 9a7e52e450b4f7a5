package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions the code calls. */
public final class StringJoiner {
    private StringJoiner() {
    }

    /** joinToString(separator, prefix, postfix, transform); defaults: bit 1 prefix, 2 postfix, 5 transform (of Kotlin's mask). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    public static Object first(Iterable items) {
        return CollectionsKt.first(items);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List take(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    public static double average(Iterable<Double> items) {
        return CollectionsKt.averageOfDouble(items);
    }

    /** items followed by more. */
    public static ArrayList plusAll(Collection items, Iterable more) {
        return (ArrayList) CollectionsKt.plus(items, more);
    }

    public static List plus(Collection items, Iterable more) {
        return CollectionsKt.plus(items, more);
    }

    /** items followed by element. */
    public static ArrayList plusElement(Object element, Collection items) {
        return (ArrayList) CollectionsKt.plus(items, element);
    }
}
