package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection functions under their obfuscated names: A sortedWith, C toList, p contains, v joinToString. */
public final class ay {
    private ay() {
    }

    public static List A(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List C(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static boolean p(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** joinToString(separator, prefix, postfix, transform); the defaults mask marks prefix (bit 1), postfix (2) and transform (5) left out. */
    public static String v(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
