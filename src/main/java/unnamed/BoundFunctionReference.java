package unnamed;

/**
 * A bound function reference as Kotlin compiles one (arity, receiver, owner class, name, signature,
 * flags): references to the same function of the same receiver are equal, so Compose sees an
 * unchanged callback.
 */
public abstract class BoundFunctionReference {
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;

    protected BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        BoundFunctionReference reference = (BoundFunctionReference) other;
        return reference.receiver == receiver && reference.owner == owner && reference.name.equals(name)
                && reference.signature.equals(signature);
    }

    @Override
    public int hashCode() {
        return (System.identityHashCode(receiver) * 31 + name.hashCode()) * 31 + signature.hashCode();
    }
}
