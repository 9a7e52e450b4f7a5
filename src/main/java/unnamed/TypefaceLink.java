package unnamed;

/** A link of the chain of typefaces that may still change, with the typeface read when linked (library copy). */
public final class TypefaceLink {
    public final TypefaceResult result;
    public final TypefaceLink next;
    public final Object typeface;

    public TypefaceLink(TypefaceResult result, TypefaceLink next) {
        this.result = result;
        this.next = next;
        this.typeface = result.getValue();
    }
}
