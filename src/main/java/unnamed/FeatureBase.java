package unnamed;

/**
 * Adds nothing to StringResources; it serves only as a named base type.
 */
public abstract class FeatureBase extends StringResources {
}
