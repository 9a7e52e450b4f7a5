/*
 * One shared ReflectionFactory instance, created when the class loads.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** kotlin.jvm.internal.Reflection's factory (private there). */
public abstract class KotlinReflection {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
