package unnamed;

/** The vectorized spec of EmptyStateFactory: jumps to the target at once. */
public final class ImmediateSpec implements VectorizedSpec {
}
