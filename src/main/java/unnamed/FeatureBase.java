package unnamed;

/**
 * Adds nothing to o23; it serves only as a named base type.
 */
public abstract class FeatureBase extends o23 {
}
