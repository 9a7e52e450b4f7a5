/*
 * Reads the authority and the root map out of a FileProvider path strategy object by reflection,
 * once, in the constructor.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** androidx FileProvider's path strategy: its authority and roots (name → directory). */
public final class RootPathStrategy {
    public final String authority;
    public final Map<String, File> roots;

    @SuppressWarnings("unchecked")
    RootPathStrategy(Object strategy) {
        authority = (String) field(strategy, "mAuthority");
        // Holds the object stored in the strategy's field, cast without any check on its keys or
        // values.
        roots = (Map<String, File>) field(strategy, "mRoots");
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so the
     * strategy must declare both fields directly. Any reflective failure is rethrown as
     * IllegalStateException with the original cause.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
