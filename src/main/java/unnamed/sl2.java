package unnamed;

/** A text style under its obfuscated name; the object is a {@link TextStyleSpec}. */
public interface sl2 {
}
