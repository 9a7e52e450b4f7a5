package unnamed;

/** Size modifiers: FILL_MAX_WIDTH. */
public final class SizeModifiers {
    public static final FillModifier FILL_MAX_WIDTH = ja2.a;

    private SizeModifiers() {
    }
}
