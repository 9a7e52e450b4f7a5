package unnamed;

/** A fill modifier (fillMaxWidth, fillMaxSize) under its obfuscated name. */
public final class ei0 extends FillModifier {
    public ei0(androidx.compose.ui.Modifier real) {
        super(real);
    }
}
