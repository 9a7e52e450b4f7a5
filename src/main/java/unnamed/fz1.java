package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KDeclarationContainer;

/** kotlin.jvm.internal.Reflection (obfuscated name): its factory and getOrCreateKotlinClass. */
public abstract class fz1 {
    public static final ReflectionFactory a = new ReflectionFactory();

    public static KDeclarationContainer a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
