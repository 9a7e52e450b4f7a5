package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** A Kotlin package reference (PackageReference) for a facade class. */
public final class ln1 implements KDeclarationContainer {
    public final KDeclarationContainer a;

    public ln1(Class facade) {
        this.a = Reflection.getOrCreateKotlinPackage(facade);
    }

    @Override
    public Collection getMembers() {
        return a.getMembers();
    }
}
