package unnamed;

/** An object SizeUtilKt's class initialiser makes and drops (library copy; only created). */
public final class BoundsRule {
    public BoundsRule(int kind, Object value, byte variant) {
    }
}
