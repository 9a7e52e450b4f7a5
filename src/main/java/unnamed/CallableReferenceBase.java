/*
 * Base of a callable reference that Kotlin reflection can inspect: it keeps the receiver,
 * declaring class, name and JVM signature, and resolves the owner as a package or class container.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class CallableReferenceBase implements KCallable, Serializable {
    /**
     * Transient, so it is null again after deserialization.
     */
    public transient KCallable reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * Returns this object itself as the reflected callable; the getClass call only throws if
     * KotlinReflection.factory is null.
     */
    public KCallable computeReflected() {
        KotlinReflection.factory.getClass();
        return this;
    }

    /**
     * For a top-level owner, a new KotlinPackageReference wraps owner; otherwise
     * Reflection.getOrCreateKotlinClass(owner) supplies the result.
     */
    public final KDeclarationContainer getOwner() {
        // Top-level functions sit in a file facade class, so they get a package container; members
        // get the Kotlin class of owner.
        if (this.isTopLevel) {
            KotlinReflection.factory.getClass();
            return new KotlinPackageReference(this.owner);
        }
        return Reflection.getOrCreateKotlinClass(this.owner);
    }
}
