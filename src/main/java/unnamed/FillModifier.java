package unnamed;

/** A fill modifier (fillMaxWidth, fillMaxSize). */
public class FillModifier extends Modifier {
    public FillModifier(androidx.compose.ui.Modifier real) {
        super(real);
    }
}
