package unnamed;

/** The empty modifier's type under another name. */
public interface EmptyModifier extends xd1 {
    EmptyModifier INSTANCE = ModifierCompanion.INSTANCE;
}
