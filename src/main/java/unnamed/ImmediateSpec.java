package unnamed;

/** The vectorized spec of SnapSpec: jumps to the target at once. */
public final class ImmediateSpec implements VectorizedSpec {
}
