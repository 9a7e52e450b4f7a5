package unnamed;

/** A composition local as the project reads it (a {@link ValueHolder}). */
public interface LocalKey extends ValueHolder {
}
