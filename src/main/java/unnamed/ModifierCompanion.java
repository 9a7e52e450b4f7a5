package unnamed;

/** Modifier.Companion, the empty modifier, under the project's names (also {@link EmptyModifier#INSTANCE}, {@link ud1#a}). */
public final class ModifierCompanion extends Modifier implements EmptyModifier, ud1 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
