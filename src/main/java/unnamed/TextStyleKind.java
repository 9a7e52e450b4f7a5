package unnamed;

/** material3's typography keys (TypographyKeyTokens) that the code names. */
public enum TextStyleKind {
    TitleLarge
}
