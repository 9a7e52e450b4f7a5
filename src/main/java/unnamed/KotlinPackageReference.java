/*
 * Obtains the Kotlin package container for a facade class through kotlin.jvm.internal.Reflection
 * and forwards member queries to it.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** A Kotlin package reference (PackageReference) for a facade class. */
public final class KotlinPackageReference implements KDeclarationContainer {
    public final KDeclarationContainer container;

    public KotlinPackageReference(Class facade) {
        this.container = Reflection.getOrCreateKotlinPackage(facade);
    }

    @Override
    public Collection getMembers() {
        // Returns whatever the wrapped container reports.
        return container.getMembers();
    }
}
