package unnamed;

import java.util.Map;

import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's TypeIntrinsics under its obfuscated name: a asMutableMap, h throwCce. */
public final class xp2 {
    private xp2() {
    }

    public static Map a(Object map) {
        return TypeIntrinsics.asMutableMap(map);
    }

    public static void h(Object value, String type) {
        TypeIntrinsics.throwCce(value, type);
    }
}
