package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** The platform's Unsafe, as the coroutine copies read volatile fields with it. */
public abstract class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
