package unnamed;

/** Modifier under its obfuscated name; c is then. */
public interface xd1 extends androidx.compose.ui.Modifier {
    xd1 c(xd1 other);
}
