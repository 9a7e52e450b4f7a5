package unnamed;

/** A font resolver and the chain of typefaces resolved through it that may still change (library copy). */
public final class TypefaceCache {
    public Object resolver;
    public TypefaceLink resolvedChain;
}
