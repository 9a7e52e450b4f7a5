package unnamed;

/** Compose state under its obfuscated name; the object is a {@link MutableValue}. */
public interface jg1<T> extends ValueState<T> {
}
