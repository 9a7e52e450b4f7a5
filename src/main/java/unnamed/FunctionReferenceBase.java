package unnamed;

/**
 * A function reference: arity, owner, name and JVM signature (Kotlin's FunctionReferenceImpl has raw
 * Function supertypes, which javac cannot join with SuspendCallable's).
 */
public abstract class FunctionReferenceBase {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;

    protected FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
