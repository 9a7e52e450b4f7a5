package unnamed;

/** Holds the typeface cache a span resolves through (library copy in AdminScreenLambda case 4). */
public final class FontResolverHolder {
    public Object owner;
}
