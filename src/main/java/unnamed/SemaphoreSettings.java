/*
 * Exposes kotlinx's private semaphore segment size as a constant, read once through reflection
 * when the class loads.
 */
package unnamed;

import kotlinx.coroutines.sync.SemaphoreKt;

/** kotlinx's semaphore settings: its segment size (private in SemaphoreKt). */
public abstract class SemaphoreSettings {
    public static final int SEGMENT_SIZE;

    static {
        try {
            java.lang.reflect.Field size = SemaphoreKt.class.getDeclaredField("SEGMENT_SIZE");
            size.setAccessible(true);
            // The field is static, so it is read with a null instance.
            SEGMENT_SIZE = size.getInt(null);
        } catch (ReflectiveOperationException e) {
            // A failed read stops class initialisation, so every use of SEGMENT_SIZE then fails.
            throw new IllegalStateException(e);
        }
    }
}
