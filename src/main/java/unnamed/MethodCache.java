package unnamed;

import java.lang.reflect.Method;

/** Throwable.addSuppressed looked up by reflection, for platforms that may lack it (null then). */
public abstract class MethodCache {
    public static final Method addSuppressed = lookup();

    private static Method lookup() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
