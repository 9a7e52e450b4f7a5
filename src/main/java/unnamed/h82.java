package unnamed;

import kotlinx.coroutines.sync.SemaphoreKt;

/** kotlinx's semaphore file class under its obfuscated name: a is its segment size. */
public abstract class h82 {
    public static final int a;

    static {
        try {
            java.lang.reflect.Field size = SemaphoreKt.class.getDeclaredField("SEGMENT_SIZE");
            size.setAccessible(true);
            a = size.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
