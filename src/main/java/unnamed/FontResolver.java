package unnamed;

/** Resolves a font family, weight, style and synthesis to a typeface (library copy). */
public interface FontResolver {
    TypefaceResult resolve(FontFamilySpec family, FontWeightSpec weight, int style, int synthesis);
}
