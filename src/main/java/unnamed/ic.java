package unnamed;

/** A layout node setter under its obfuscated name. */
public interface ic {
}
