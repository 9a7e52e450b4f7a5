package unnamed;

/** The vectorized form of a SpecFactory. */
public interface VectorizedSpec {
}
