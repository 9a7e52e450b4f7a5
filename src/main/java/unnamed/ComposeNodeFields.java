package unnamed;

/** {@link NodeSetters} under the names AdminScreenLambda uses. */
public final class ComposeNodeFields {
    public static final NodeFactory CONSTRUCTOR = NodeSetters.CONSTRUCTOR;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = NodeSetters.SET_LOCALS;
    public static final NodeSetter SET_KEY_HASH = NodeSetters.SET_KEY;
    public static final UnitLambda NODE_CHECK = NodeSetters.ON_ATTACH;
    public static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;

    private ComposeNodeFields() {
    }
}
