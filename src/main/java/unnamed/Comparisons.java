package unnamed;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's compareValues: nulls first, else natural order. */
public final class Comparisons {
    private Comparisons() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
