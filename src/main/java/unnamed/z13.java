package unnamed;

import android.content.Context;

/** Obfuscated helpers: a the permission check, d mutableStateOf. */
public final class z13 {
    private z13() {
    }

    public static int a(Context context, String permission) {
        return ValueFactory.checkPermission(context, permission);
    }

    public static MutableValue d(Object value) {
        return ValueFactory.mutableOf(value);
    }
}
