package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's natural order comparator under its obfuscated name. */
public final class bh1 {
    public static final Comparator c = ComparisonsKt.naturalOrder();

    private bh1() {
    }
}
