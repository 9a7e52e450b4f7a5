/*
 * Calls private static methods of androidx's FileProvider by reflection. Each wrapper passes a
 * method name, parameter types and arguments to call, which looks the method up and invokes it
 * with no receiver.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * androidx FileProvider's private statics as SwitchTask 19's inlined getUriForFile calls them:
 * getPathStrategy (the paths of the provider's meta-data, parsed once) and removeTrailingSlash.
 */
public final class FileProvider {
    private FileProvider() {
    }

    public static RootPathStrategy getPathStrategy(int resourceId, Context context, String authority) {
        // resourceId is moved last to match the reflected order Context, String, int.
        return new RootPathStrategy(call("getPathStrategy", new Class<?>[]{Context.class, String.class, int.class}, context, authority,
                resourceId));
    }

    public static String removeTrailingSlash(String path) {
        return (String) call("removeTrailingSlash", new Class<?>[]{String.class}, path);
    }

    static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = androidx.core.content.FileProvider.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
