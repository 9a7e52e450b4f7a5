package unnamed;

/** A field's transformed text (Compose's TransformedText). */
public abstract class TextTransform {
}
