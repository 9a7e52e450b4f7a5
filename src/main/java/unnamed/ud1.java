package unnamed;

/** The empty modifier's type under its obfuscated name. */
public interface ud1 extends xd1 {
    ud1 a = ModifierCompanion.INSTANCE;
}
