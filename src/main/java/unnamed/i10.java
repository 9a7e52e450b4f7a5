package unnamed;

/** {@link NodeSetters} under the obfuscated names: b constructor, d modifier, e locals, f measure policy, g key hash, h reconcile. */
public final class i10 {
    public static final g20 b = NodeSetters.CONSTRUCTOR;
    public static final NodeSetter d = NodeSetters.SET_MODIFIER;
    public static final NodeSetter e = NodeSetters.SET_LOCALS;
    public static final NodeSetter f = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter g = NodeSetters.SET_KEY;
    public static final s6 h = NodeSetters.ON_ATTACH;

    private i10() {
    }
}
