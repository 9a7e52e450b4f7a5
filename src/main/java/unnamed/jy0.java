package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its obfuscated name: c areEqual. */
public final class jy0 {
    private jy0() {
    }

    public static boolean c(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
