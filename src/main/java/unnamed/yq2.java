package unnamed;

/** {@link UnitValue} under its obfuscated name. */
public interface yq2 {
    yq2 a = UnitValue.INSTANCE;
}
