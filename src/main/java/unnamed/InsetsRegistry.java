/*
 * Reads WindowInsetsHolder's private static viewMap field by reflection once, when this class
 * loads, and exposes that same map object.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;

import java.util.WeakHashMap;

/** WindowInsetsHolder's map from views to their insets holders. */
public final class InsetsRegistry {
    public static final WeakHashMap VIEW_MAP = viewMap();

    private InsetsRegistry() {
    }

    private static WeakHashMap viewMap() {
        try {
            java.lang.reflect.Field field = WindowInsetsHolder.class.getDeclaredField("viewMap");
            field.setAccessible(true);
            return (WeakHashMap) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field surfaces here, which makes initialization of this
            // class fail.
            throw new IllegalStateException(e);
        }
    }
}
