/*
 * One shared project Modifier around Compose's empty Modifier; the private constructor keeps
 * INSTANCE the only one.
 */
package unnamed;

/** Modifier.Companion, the empty modifier. */
public final class ModifierCompanion extends Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
