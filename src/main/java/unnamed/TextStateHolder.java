package unnamed;

/** A text field's state (Compose's LegacyTextFieldState; only passed on). */
public interface TextStateHolder {
}
